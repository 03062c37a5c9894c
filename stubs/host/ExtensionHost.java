/*
 * Host example: a stand-in for the IDE that loads the extension (not the IDE itself). Given a
 * .java file, it starts the extension the way the IDE does and shows a window with the class
 * menu, the preference panel and the class's editor text.
 */
package host;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import bluej.extensions.PreferenceGenerator;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import kr.or.fendetec.cw.extension.ClassWizardExtension;

public class ExtensionHost
{
    public static void main(String[] args)
    {
        final BlueJ bluej = new BlueJ();
        ClassWizardExtension extension = new ClassWizardExtension();
        // An incompatible extension ends the program with no window, where the IDE would only skip
        // loading it.
        if (!extension.isCompatible())
            return;
        extension.startup(bluej);

        final BClass bClass = new BClass(new File(args[0]));
        final JFrame frame = new JFrame(extension.getName() + " " + extension.getVersion()
                + " : " + bClass.getJavaFile().getName());

        // The class menu is built anew each time it opens, as the IDE does.
        final JMenu classMenu = new JMenu("Class");
        classMenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                classMenu.removeAll();
                classMenu.add(bluej.getMenuGenerator().getClassMenuItem(bClass));
            }
            public void menuDeselected(MenuEvent e) {}
            public void menuCanceled(MenuEvent e) {}
        });

        JMenuItem preferences = new JMenuItem("Preferences");
        preferences.addActionListener(e -> {
            PreferenceGenerator generator = bluej.getPreferenceGenerator();
            generator.loadValues();
            if (JOptionPane.showConfirmDialog(frame, generator.getPanel(), "Preferences",
                    JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
                generator.saveValues();
        });
        JMenu tools = new JMenu("Tools");
        tools.add(preferences);

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(classMenu);
        menuBar.add(tools);
        frame.setJMenuBar(menuBar);
        frame.add(new JScrollPane(bClass.getEditor().getTextArea()));
        frame.setSize(600, 500);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
