/*
 * Builds a menu bar with one menu whose items reuse the frame's listener classes, so choosing an
 * item does what that listener does.
 */
package kr.or.fendetec.cw.gui;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The wizard frame's menu bar. Its items run the frame's own apply, ok and cancel listeners.
 */
public class MainMenu extends JMenuBar
{
	public MainMenu(MainFrame frame)
	{
		JMenu menu = new JMenu("Class Wizard");

		JMenuItem apply = new JMenuItem("apply");
		// frame.new creates each listener as an inner object of the frame passed in, so it acts on
		// that frame's state.
		apply.addActionListener(frame.new ApplyBtn());
		menu.add(apply);

		JMenuItem ok = new JMenuItem("ok");
		ok.addActionListener(frame.new OkBtn());
		menu.add(ok);

		JMenuItem cancel = new JMenuItem("cancel");
		// CencelBtn is the cancel listener's class name as the frame declares it.
		cancel.addActionListener(frame.new CencelBtn());
		menu.add(cancel);

		add(menu);
	}
}
