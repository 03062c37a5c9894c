/*
 * Shows an undecorated splash window with a progress bar while the wizard's class data is being
 * prepared, then opens the wizard. The constructor calls init, which builds the panel and starts a
 * background thread running run. The thread animates the bar and waits at 60% until
 * setMainFrameMember supplies a non-null coi. It then fills the bar to 100%, disposes the window
 * and passes the four stored values to MainFrame.showClassWizard.
 */
package kr.or.fendetec.cw.gui;

import bluej.extensions.editor.Editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import kr.or.fendetec.cw.extension.ClassWizard;
import kr.or.fendetec.cw.member.CWClassOrInterface;

public class SplashFrame extends JFrame implements Runnable {
	private JRootPane rootPane;
	private Container container;
	/**
	 * Orientation 0 is horizontal, with a range of 1 to 100; run sets the number and the painted
	 * text together on each step.
	 */
	private JProgressBar progressBar = new JProgressBar(0, 1, 100);
	private Thread thread;

	/**
	 * Written by whoever calls setMainFrameMember and polled by the animation thread; volatile
	 * makes the new value visible to that loop, and its turning non-null is the only thing that
	 * ends the wait.
	 */
	private volatile CWClassOrInterface coi;
	private File file;
	private ClassWizard cw;
	private Editor editor;

	public SplashFrame() {
		super("");
		init();
		setUndecorated(true);
		setSize(200, 100);

		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// The window is centred horizontally for its 200-pixel width; on a 1920x1080 screen this
		// places it at (860, 440).
		setLocation((screenDim.width - 200) / 2,
				(screenDim.height - 200) / 2);
		setVisible(true);

	}

	public void init() {
		coi = null;
		file = null;
		cw = null;
		editor = null;

		rootPane = getRootPane();
		container = rootPane.getContentPane();
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBackground(Color.white);
		panel.setBorder(new TitledBorder(""));

		progressBar.setStringPainted(true);
		JLabel lblName = new JLabel("Class Wizard Running",SwingConstants.CENTER);
		lblName.setBackground(Color.CYAN);
		panel.add("Center", lblName);

		Icon image = new ImageIcon(getClass().getResource("wizard_icon_splash.jpg"));
		JLabel imageLabel = new JLabel(); 
		imageLabel.setIcon(image);
		panel.add("East", imageLabel);

		panel.add("South", progressBar);

		container.add(panel);

		// The thread starts inside init, before the constructor calls setVisible and before any
		// data has been supplied.
		thread = new Thread(this);
		thread.start();
	}

	public void run() {

		try {

			for (int i = 0; i <= 20; i++) {
				progressBar.setString(String.valueOf(i) + "%");
				progressBar.setValue(i);
				Thread.sleep(20);
			}
			// Timing: the first loop takes about 21 x 20 ms = 420 ms; this loop then climbs 21..59
			// at 50 ms per step (about 2 s) and afterwards rechecks coi once a second.
			int percent = 21;
			// progress stalls at 60% until the class data has been handed over
			while (coi == null) {
				if (percent == 60) {
					Thread.sleep(1000);
					continue;
				}
				progressBar.setString(String.valueOf(percent) + "%");
				progressBar.setValue(percent);
				Thread.sleep(50);
				percent++;
			}
			// The bar finishes from wherever the counter stood when coi arrived, so data that
			// arrives at 40% runs 40..100 at 2 ms per step.
			for (int i = percent; i < 101; i++) {
				progressBar.setString(String.valueOf(i) + "%");
				progressBar.setValue(i);
				Thread.sleep(2);
			}
		} catch (Exception e) {
		}
		// Any exception, an interrupt included, skips straight here, so the window is still
		// disposed and the wizard still opened with whatever fields are set.
		dispose();

		MainFrame.showClassWizard(coi, file, cw, editor);
	}

	public void setMainFrameMember(CWClassOrInterface coi, File file,
			ClassWizard cw, Editor editor) {
		this.coi = coi;
		this.file = file;
		this.cw = cw;
		this.editor = editor;
	}

}
