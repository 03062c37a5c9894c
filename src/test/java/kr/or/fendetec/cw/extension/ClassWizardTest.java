/*
 * Runs the wizard end to end on a compiled Shape source in a temporary folder. Each test opens the
 * wizard through the class menu item and reads the MainFrame's private fields through Gui.get. It
 * presses the frame's buttons by their text, then checks the file on disk, the editor text, the
 * message label and the static ClassWizardExtension.disable flag. @Before builds a fresh extension
 * and item for every test. @After disposes all windows so that one test's frames cannot satisfy
 * window() in the next.
 */
package kr.or.fendetec.cw.extension;

import static kr.or.fendetec.cw.Gui.*;
import static org.junit.Assert.*;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kr.or.fendetec.cw.gui.MainFrame;
import kr.or.fendetec.cw.gui.SplashFrame;
import kr.or.fendetec.cw.member.CWClassOrInterface;

public class ClassWizardTest {

    /**
     * One field, one constructor and one method, which the list sizes checked below count.
     */
    static final String SHAPE = "package shapes;\n\nimport java.util.Vector;\n\n/** A shape. */\n"
            + "public class Shape extends Base implements Runnable {\n"
            + "    private int count = 0; // how many\n"
            + "    public Shape(int count) { this.count = count; }\n"
            + "    public void run() { }\n}\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file;
    private BClass shape;
    private JMenuItem item;

    @Before
    public void compiledClass() throws Exception {
        // The flag is static and a failed write leaves it set, so it is cleared before each test.
        ClassWizardExtension.disable = false;
        file = folder.newFile("Shape.java");
        Files.write(file.toPath(), SHAPE.getBytes());
        // A .class file newer than the source makes the menu item enabled.
        folder.newFile("Shape.class").setLastModified(file.lastModified() + 1000);
        BlueJ bluej = new BlueJ();
        new ClassWizardExtension().startup(bluej);
        shape = new BClass(file);
        item = bluej.getMenuGenerator().getClassMenuItem(shape);
    }

    @After
    public void close() throws Exception {
        disposeAll();
    }

    /**
     * Reads the file as it is now, after any write the wizard has made.
     */
    private String source() throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    private MainFrame open() throws Exception {
        click(item);
        return window(MainFrame.class);
    }

    private void press(MainFrame frame, String text) throws Exception {
        click(find(frame.getContentPane(), JButton.class, text));
    }

    @Test
    public void choosingTheItemOpensTheWizardFilledFromTheSource() throws Exception {
        MainFrame frame = open();
        CWClassOrInterface coi = get(frame, "coi");
        assertEquals("Shape", coi.getClassNameOrInterfaceName());
        assertEquals("Base", coi.getSuperClassName());

        // As read here, index 0 holds the kind, 1 the name, 2 the modifier box, 3 the super class
        // and 5 the package.
        JComponent[] general = get(frame, "generalComp");
        assertEquals("class", ((JTextField) general[0]).getText());
        assertEquals("Shape", ((JTextField) general[1]).getText());
        assertEquals("public", ((JComboBox) general[2]).getSelectedItem());
        assertEquals("Base", ((JTextField) general[3]).getText());
        assertEquals("shapes", ((JTextField) general[5]).getText());
        assertEquals(1, ((Vector) get(frame, "fieldListData")).size());
        assertEquals(1, ((Vector) get(frame, "methodListData")).size());
        assertEquals(1, ((Vector) get(frame, "constructorListData")).size());
        // The splash window is gone once the wizard frame is up.
        assertFalse(visible(SplashFrame.class));
        // the file was reformatted in place before it was read
        assertTrue(source().contains("  public Shape(int count) {\n    this.count = count;\n  }"));
    }

    @Test
    public void aSecondChoiceWhileTheWizardIsOpenDoesNothing() throws Exception {
        open();
        click(item);
        // The pause gives any second window time to appear before the visible windows are counted.
        Thread.sleep(500);
        int open = 0;
        for (Window w : Window.getWindows())
            open += w.isVisible() ? 1 : 0;
        assertEquals(1, open);
    }

    @Test
    public void applyWritesTheClassAndReloadsTheEditor() throws Exception {
        MainFrame frame = open();
        JComponent[] general = get(frame, "generalComp");
        // Fields are changed on the event thread, as a user's typing would be.
        SwingUtilities.invokeAndWait(() -> ((JTextField) general[3]).setText("java.util.ArrayList<String>"));
        press(frame, "apply");

        assertTrue(source().contains("public class Shape extends java.util.ArrayList<String> implements Runnable {"));
        // The editor shows exactly the written file, so it was reloaded after the write.
        assertEquals(source(), shape.getEditor().getTextArea().getText());
        assertEquals("Applying success", ((JLabel) get(frame, "lblMsg")).getText());
        assertTrue(frame.isVisible());
    }

    @Test
    public void aFailedWriteIsShownAndOkKeepsTheWizardOpen() throws Exception {
        MainFrame frame = open();
        // Replacing the file with a directory makes the write fail.
        file.delete();
        file.mkdir();
        press(frame, "apply");
        assertTrue(((JLabel) get(frame, "lblMsg")).getText().startsWith("Writing failed: "));
        press(frame, "ok");
        assertTrue(frame.isVisible());
        // The failed write leaves the flag set.
        assertTrue(ClassWizardExtension.disable);
    }

    @Test
    public void applyRefusesABadSuperClassOrPackageAndWritesNothing() throws Exception {
        MainFrame frame = open();
        String opened = source();
        JComponent[] general = get(frame, "generalComp");
        // Each row holds a super class, a package and the message expected for that refused pair.
        String[][] cases = {
            { "1x", "p", "Invalid super class name" },
            { "class", "p", "Keyword can't be a super class name" },
            { "Shape", "p", "cyclic inheritance involving Shape" },
            { "Base", "a..b", "Invalid package name" },
            { "Base", "a.int", "Keyword can't be a package name" } };
        for (String[] c : cases) {
            SwingUtilities.invokeAndWait(() -> {
                ((JTextField) general[3]).setText(c[0]);
                ((JTextField) general[5]).setText(c[1]);
            });
            press(frame, "apply");
            assertEquals(c[2], ((JLabel) get(frame, "lblMsg")).getText());
        }
        // None of the refused applies changed the file.
        assertEquals(opened, source());
    }

    @Test
    public void okWritesClosesAndLetsAWizardOpenAgain() throws Exception {
        MainFrame frame = open();
        JComponent[] general = get(frame, "generalComp");
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox) general[2]).setSelectedItem("");
            ((JTextField) general[3]).setText("");
        });
        press(frame, "ok");

        assertFalse(frame.isVisible());
        // An empty modifier and an empty super class give a declaration with neither a modifier
        // nor an extends clause.
        assertTrue(source().contains("\nclass Shape implements Runnable {"));
        assertEquals(source(), shape.getEditor().getTextArea().getText());
        // After ok, a new frame is opened rather than the old one being reused.
        assertNotSame(frame, open());
    }

    @Test
    public void cancelClosesWithoutWriting() throws Exception {
        MainFrame frame = open();
        String opened = source();
        JComponent[] general = get(frame, "generalComp");
        SwingUtilities.invokeAndWait(() -> ((JTextField) general[3]).setText("Other"));
        press(frame, "cancel");

        assertFalse(frame.isVisible());
        assertEquals(opened, source());
        // Cancel leaves the flag clear.
        assertFalse(ClassWizardExtension.disable);
    }

    @Test
    public void aSourceThatCannotBeParsedIsReportedAndTheWizardCanOpenAgain() throws Exception {
        // An enum source cannot be read by the wizard, so an error dialog is answered instead of a
        // frame opening.
        Files.write(file.toPath(), "public enum Shape { A }".getBytes());
        clickAndAnswer(item, null);

        assertFalse(visible(SplashFrame.class));
        assertFalse(visible(MainFrame.class));
        assertFalse(ClassWizardExtension.disable);

        // a file that cannot be read is left as it was, here not made
        file.delete();
        clickAndAnswer(item, null);
        // The missing file is not created by the attempt.
        assertFalse(file.exists());
        assertFalse(ClassWizardExtension.disable);
    }
}
