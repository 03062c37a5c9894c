/*
 * Drives the class wizard window through its Swing components. open parses a source with
 * JavaParser, shows MainFrame for a temporary file and keeps the frame. The helpers then reach
 * tabs, buttons, lists and component arrays by position, by text or by member name through the Gui
 * helpers. Component changes run on the event thread through invokeAndWait. Each test checks the
 * status label, the visible list rows and the member objects kept in the list data, and all
 * windows are disposed after every test.
 */
package kr.or.fendetec.cw.gui;

import static kr.or.fendetec.cw.Gui.*;
import static org.junit.Assert.*;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;

import java.awt.Container;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kr.or.fendetec.cw.extension.ClassWizard;
import kr.or.fendetec.cw.member.CWConstructor;
import kr.or.fendetec.cw.member.CWField;
import kr.or.fendetec.cw.member.CWMethod;
import kr.or.fendetec.cw.member.CWParameter;
import kr.or.fendetec.cw.parser.JavaParser;

public class MainFrameTest {

    /**
     * Positions of the general, field, method and constructor pages in the frame's tabbed pane.
     */
    static final int GENERAL = 0, FIELD = 1, METHOD = 2, CONSTRUCTOR = 3;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The frame that open found most recently; a test that opens a second source replaces it.
     */
    private MainFrame frame;

    @After
    public void close() throws Exception {
        // Disposes every window, parameter frames included, so a later window lookup cannot return
        // one left behind by an earlier test.
        disposeAll();
    }

    private void open(String source) throws Exception {
        // Each call takes a new empty file from the rule. The frame is then looked up by its class
        // instead of being taken from the call.
        File file = folder.newFile();
        MainFrame.showClassWizard(new JavaParser(source).parse(), file,
                new ClassWizard(new BClass(file), new BlueJ()), null);
        frame = window(MainFrame.class);
    }

    private Container tab(int index) {
        // Returns the page at index; its children are then read by position, so the helpers depend
        // on the page layout.
        return (Container) find(frame.getContentPane(), JTabbedPane.class, null).getComponentAt(index);
    }

    /** A button of a tab's left (0) or right (1) half. */
    private void button(int tab, int half, String text) throws Exception {
        click(find((Container) tab(tab).getComponent(half), JButton.class, text));
    }

    private String message() throws Exception {
        // Every result of add, set, reset or a refused entry is read from this status label.
        return ((JLabel) get(frame, "lblMsg")).getText();
    }

    private JComponent[] comp(String name) throws Exception {
        return get(frame, name);
    }

    /**
     * The Vector behind a list holds the member objects themselves, while the JList model holds
     * their display rows.
     */
    private Vector data(String name) throws Exception {
        return get(frame, name);
    }

    private Object row(String list, int index) throws Exception {
        return ((JList) get(frame, list)).getModel().getElementAt(index);
    }

    private void select(String list, int index) throws Exception {
        JList l = get(frame, list);
        // The selection is changed on the event thread so that its listeners have run before the
        // next click.
        SwingUtilities.invokeAndWait(() -> l.setSelectedIndex(index));
    }

    /** Types into a form: a type combo, a name field and more text fields, after a click into it. */
    static void fill(JComponent type, JComponent name, String typeText, String nameText) throws Exception {
        // The press happens before the texts are set, and the type and the name are then set
        // together in a single event-thread task.
        press(name);
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox) type).setSelectedItem(typeText);
            ((JTextField) name).setText(nameText);
        });
    }

    @Test
    public void theGeneralTabShowsTheClassAndAddsAndDeletesInterfacesAndImports() throws Exception {
        open("package p;\nimport java.util.Vector;\n/** c */\npublic final class Shape extends Base implements Runnable { }");
        // generalComp is read by position: 0 kind, 1 name, 2 visibility, 3 superclass, 4
        // interfaces list, 5 package, 6 imports list, 7 comment area, 8 final box.
        JComponent[] g = comp("generalComp");
        assertEquals("class Shape public Base p", ((JTextField) g[0]).getText() + " " + ((JTextField) g[1]).getText()
                + " " + ((JComboBox) g[2]).getSelectedItem() + " " + ((JTextField) g[3]).getText() + " "
                + ((JTextField) g[5]).getText());
        assertEquals("/** c */\n", ((JTextArea) g[7]).getText());
        assertTrue(((AbstractButton) g[8]).isSelected());

        // clickAndAnswer clicks add and answers the input prompt. Comparable goes in after
        // Runnable, so deleting row 0 leaves Comparable as the only row.
        clickAndAnswer(find((Container) tab(GENERAL).getComponent(0), JButton.class, "add"), "Comparable");
        assertEquals("Adding success", message());
        clickAndAnswer(find((Container) tab(GENERAL).getComponent(1), JButton.class, "add"), "java.io.*");
        SwingUtilities.invokeAndWait(() -> ((JList) g[4]).setSelectedIndex(0));
        button(GENERAL, 0, "del");
        assertEquals("Comparable", ((JList) g[4]).getModel().getElementAt(0));
        assertEquals(1, ((JList) g[4]).getModel().getSize());
        // The new import follows java.util.Vector, which the parser read from the source.
        assertEquals("java.io.*", ((JList) g[6]).getModel().getElementAt(1));

        disposeAll();
        // For an interface the extended names fill the same list, and the constructor tab is
        // disabled.
        open("interface Face extends A, B { }");
        assertEquals("interface", ((JTextField) comp("generalComp")[0]).getText());
        assertEquals("B", ((JList) comp("generalComp")[4]).getModel().getElementAt(1));
        assertFalse(find(frame.getContentPane(), JTabbedPane.class, null).isEnabledAt(CONSTRUCTOR));
    }

    @Test
    public void badInterfacesAndImportsAreRefused() throws Exception {
        open("public class Shape implements Runnable { }");
        AbstractButton addInterface = find((Container) tab(GENERAL).getComponent(0), JButton.class, "add");
        AbstractButton addImport = find((Container) tab(GENERAL).getComponent(1), JButton.class, "add");
        // Each refused name leaves its own status text. Adding the class's own name is reported as
        // cyclic inheritance, and a dotted name containing class is refused as a reserved word.
        String[][] cases = {
            { "Shape", "cyclic inheritance involving Shape" },
            { "Runnable", "Runnable is Already defined in Shape" },
            { "1x", "Invalid interface name" },
            { "java.class", "reserved word can't be a interface name" } };
        for (String[] c : cases) {
            clickAndAnswer(addInterface, c[0]);
            assertEquals(c[1], message());
        }
        // After all the refusals, only Runnable from the source remains.
        assertEquals(1, ((JList) comp("generalComp")[4]).getModel().getSize());
        String[][] imports = {
            { "Vector", "'.' is expected" },
            { "java..x", "invalid import-sentence " },
            { "java.int.X", "reserved word can't be a part of class(es)" } };
        for (String[] c : imports) {
            clickAndAnswer(addImport, c[0]);
            assertEquals(c[1], message());
        }
        // No import was accepted, so the imports list is still empty.
        assertEquals(0, ((JList) comp("generalComp")[6]).getModel().getSize());
    }

    @Test
    public void fieldsAreAddedModifiedAndDeletedWithTheirComments() throws Exception {
        open("public class Shape { private int a; }");
        // fieldComp is read by position: 1 type, 2 name, 3 initial value, 4 static box, 5 another
        // modifier box, 9 radio that switches the comment area to the right-hand comment, 10
        // comment area, 11 set, 12 reset.
        JComponent[] f = comp("fieldComp");
        button(FIELD, 0, "add");
        // modify with no row chosen leaves the add going, here and on the other tabs
        button(FIELD, 0, "modify");
        fill(f[1], f[2], "int", "count");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) f[3]).setText("0");
            ((AbstractButton) f[4]).setSelected(true);
            ((JTextArea) f[10]).setText("// front\n");
        });
        // Switching to the right-hand comment keeps the front text typed so far; the area then
        // edits the right comment, and both comments end up on the field.
        click((JRadioButton) f[9]);
        SwingUtilities.invokeAndWait(() -> ((JTextArea) f[10]).setText("// right\n"));
        click((JButton) f[11]);

        assertEquals("Setting success", message());
        // The new field is at index 1 because the parsed field a holds row 0.
        CWField count = (CWField) data("fieldListData").get(1);
        assertEquals("static int count 0 // front\n // right\n", count.getStatic() + " " + count.getType() + " "
                + count.getName() + " " + count.getInitialValue() + " " + count.getFrontComments() + " "
                + count.getRightComments());
        // Rows use UML notation: ~ for package visibility, then name, type and initial value. The
        // renderer draws a static field underlined.
        assertEquals("~count : int = 0", row("fieldList", 1));
        JList list = get(frame, "fieldList");
        JLabel cell = (JLabel) list.getCellRenderer().getListCellRendererComponent(list, row("fieldList", 1), 1, false, false);
        assertTrue(cell.getText().contains("<u>~count : int = 0</u>"));

        select("fieldList", 1);
        button(FIELD, 0, "modify");
        // Modifying only the type and name keeps the value and comments set earlier, as the next
        // asserts show.
        fill(f[1], f[2], "long", "total");
        click((JButton) f[11]);
        assertEquals("~total : long = 0", row("fieldList", 1));
        assertEquals("// front\n", ((CWField) data("fieldListData").get(1)).getFrontComments());

        select("fieldList", 0);
        button(FIELD, 0, "del");
        // Deleting row 0 removes the parsed field a from both the data and the rows.
        assertEquals(1, data("fieldListData").size());
        assertEquals("~total : long = 0", row("fieldList", 0));
        // the static row is measured as it is drawn, underlined
        assertEquals(list.getCellRenderer().getListCellRendererComponent(list, row("fieldList", 0), 0, false, false)
                .getPreferredSize().height, list.getCellBounds(0, 0).height);

        button(FIELD, 0, "add");
        fill(f[1], f[2], "int", "x");
        // After box 5 is ticked, reset clears the name and leaves f[7] enabled again.
        click((JCheckBox) f[5]);
        click((JButton) f[12]);
        assertEquals("", ((JTextField) f[2]).getText());
        assertTrue(f[7].isEnabled());
        assertEquals("Resetting success", message());
    }

    @Test
    public void aFieldThatBreaksARuleIsRefusedAndNotStored() throws Exception {
        open("public class Shape { private int a; }");
        JComponent[] f = comp("fieldComp");
        button(FIELD, 0, "add");
        // Each case is typed over the previous one in the same add form. A duplicate name names
        // the class, and the other cases report Message constants.
        String[][] cases = {
            { "int", "a", "a is already defined in Shape" },
            { "class", "b", Message.FIELD_ERROR_5 },
            { "1x", "b", Message.FIELD_ERROR_4 },
            { "int[[]]", "b", Message.FIELD_ERROR_4 },
            { "int", "class", Message.FIELD_ERROR_3 },
            { "int", "", Message.FIELD_ERROR_2 } };
        for (String[] c : cases) {
            fill(f[1], f[2], c[0], c[1]);
            click((JButton) f[11]);
            // The first argument names the failing case in the assertion message.
            assertEquals(c[0] + " " + c[1], c[2], message());
        }
        fill(f[1], f[2], "int", "b");
        // A name that passes, with box 5 ticked and no initial value typed, is still refused with
        // FIELD_ERROR_6.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) f[5]).setSelected(true));
        click((JButton) f[11]);
        assertEquals(Message.FIELD_ERROR_6, message());
        // Only the parsed field a is stored after all the refusals.
        assertEquals(1, data("fieldListData").size());
    }

    @Test
    public void methodsAreAddedModifiedAndDeleted() throws Exception {
        open("public abstract class Shape { void f() { } }");
        // methodComp is read by position: 0 visibility, 1 return type, 2 name, 3 to 8 modifier
        // boxes, 10 parameters button, 11 set, 12 reset.
        JComponent[] m = comp("methodComp");
        button(METHOD, 0, "add");
        button(METHOD, 0, "modify");
        fill(m[1], m[2], "double", "area");
        // Box 4 is abstract. The new abstract method is stored with the body shown below and is
        // drawn in italics.
        click((JCheckBox) m[4]);
        click((JButton) m[11]);

        assertEquals("Setting success", message());
        CWMethod area = (CWMethod) data("methodListData").get(1);
        assertEquals("abstract double area {\n}", area.getAbstract() + " " + area.getReturnType() + " "
                + area.getOperatorName() + " " + area.getBody());
        assertEquals("~area() : double", row("methodList", 1));
        JList list = get(frame, "methodList");
        assertTrue(list.getCellRenderer().getListCellRendererComponent(list, row("methodList", 1), 1, false, false)
                .getFont().isItalic());
        // Row 0 is the parsed concrete method f, whose font must not be italic.
        assertFalse(list.getCellRenderer().getListCellRendererComponent(list, row("methodList", 0), 0, false, false)
                .getFont().getFontName().contains("italic"));

        select("methodList", 1);
        button(METHOD, 0, "modify");
        fill(m[1], m[2], "double", "size");
        click((JButton) m[11]);
        assertEquals("~size() : double", row("methodList", 1));

        select("methodList", 0);
        button(METHOD, 0, "del");
        assertEquals(1, data("methodListData").size());
        assertEquals("~size() : double", row("methodList", 0));
    }

    @Test
    public void aMethodThatBreaksARuleIsRefusedAndLeavesNoSignature() throws Exception {
        open("public class Shape { void f() { } }");
        JComponent[] m = comp("methodComp");
        button(METHOD, 0, "add");
        String[][] cases = {
            { "void[]", "g", Message.METHOD_ERROR_3 },
            { "class", "g", Message.METHOD_ERROR_2 },
            { "1x", "g", Message.METHOD_ERROR_1 },
            { "void", "f", "f()" + Message.METHOD_ERROR_4 + "Shape" },
            { "void", "class", Message.METHOD_ERROR_6 },
            { "void", "", Message.METHOD_ERROR_5 } };
        for (String[] c : cases) {
            fill(m[1], m[2], c[0], c[1]);
            click((JButton) m[11]);
            assertEquals(c[0] + " " + c[1], c[2], message());
        }
        assertEquals(1, data("methodListData").size());

        // a refused name leaves no signature behind to clash with later
        fill(m[1], m[2], "void", "g");
        click((JButton) m[11]);
        select("methodList", 1);
        button(METHOD, 0, "modify");
        // Setting g again unchanged through modify must not count g() as clashing with itself.
        click((JButton) m[11]);
        assertEquals("Setting success", message());
    }

    @Test
    public void modifierBoxesBlockEachOtherByCount() throws Exception {
        open("public abstract class Shape { }");
        JComponent[] m = comp("methodComp");
        button(METHOD, 0, "add");
        // These boxes are the gui package's own JCheckBox, whose counter records how many ticked
        // boxes are blocking it.
        JCheckBox isStatic = (JCheckBox) m[3], isAbstract = (JCheckBox) m[4], isStrictfp = (JCheckBox) m[5],
                isFinal = (JCheckBox) m[6], isNative = (JCheckBox) m[7];
        click(isStatic);
        click(isFinal);
        assertFalse(isAbstract.isEnabled());
        // Static and final each block abstract, so its counter reaches 2, and abstract stays
        // disabled until both are cleared.
        assertEquals(2, isAbstract.getCounter());
        click(isStatic);
        assertFalse(isAbstract.isEnabled());
        click(isFinal);
        assertTrue(isAbstract.isEnabled());

        // Strictfp blocks both native and abstract; clearing it enables native again.
        click(isStrictfp);
        assertFalse(isNative.isEnabled());
        assertFalse(isAbstract.isEnabled());
        click(isStrictfp);
        assertTrue(isNative.isEnabled());

        // Abstract blocks boxes 3 and 5 to 8.
        click(isAbstract);
        for (int i : new int[] { 3, 5, 6, 7, 8 })
            assertFalse("box " + i, m[i].isEnabled());
        // reset leaves the form as add does
        click((JButton) m[12]);
        for (int i : new int[] { 3, 4, 5, 6, 7, 8 })
            assertTrue("box " + i, m[i].isEnabled() && !((JCheckBox) m[i]).isSelected());
        // Ticking abstract raises the static box's counter, so reading 0 after add shows that add
        // resets it.
        click(isAbstract);
        // add starts the counters again
        button(METHOD, 0, "add");
        assertEquals(0, isStatic.getCounter());
    }

    @Test
    public void modifyKeepsTheThrowsListAndTheTypesTheFileHeld() throws Exception {
        // The source holds generic and qualified types and throws clauses, all of which a set
        // through modify must keep.
        open("public class Names { private java.util.List<String> names;\n"
                + "  java.util.List<String> load(java.util.Map<String, java.util.Date> p) throws java.io.IOException"
                + " { throw new java.io.IOException(); }\n  public Names() throws Exception { } }");
        select("fieldList", 0);
        button(FIELD, 0, "modify");
        // Setting the parsed field unchanged must succeed even though its type has a dotted name
        // and a type argument.
        click((JButton) comp("fieldComp")[11]);
        assertEquals("Setting success", message());

        JComponent[] m = comp("methodComp");
        select("methodList", 0);
        button(METHOD, 0, "modify");
        // m[10] opens the parameter frame for the chosen method, and the parameter p is set again
        // unchanged before ok.
        click((JButton) m[10]);
        ParameterFrame parameters = window(ParameterFrame.class);
        JList rows = get(parameters, "parameterList");
        SwingUtilities.invokeAndWait(() -> rows.setSelectedIndex(0));
        click(find(parameters.getContentPane(), JButton.class, "modify"));
        click((JButton) ((JComponent[]) get(parameters, "paramComp"))[3]);
        assertEquals("Setting success", ((JLabel) get(parameters, "lblMsg")).getText());
        click(find(parameters.getContentPane(), JButton.class, "ok"));
        SwingUtilities.invokeAndWait(() -> ((JComboBox) m[0]).setSelectedItem("protected"));
        click((JButton) m[11]);
        assertEquals("Setting success", message());
        CWMethod load = (CWMethod) data("methodListData").get(0);
        // Only the visibility changed; the return type and the throws list come through as the
        // parser read them.
        assertEquals("protected java.util.List<String> [java.io.IOException]", load.getVisibility() + " "
                + load.getReturnType() + " " + load.getExceptions());

        select("constructorList", 0);
        button(CONSTRUCTOR, 0, "modify");
        click((JButton) comp("constructorComp")[4]);
        // Modify and set on the constructor keep the throws list it was parsed with.
        assertEquals("[Exception]", ((CWConstructor) data("constructorListData").get(0)).getExceptions().toString());
    }

    @Test
    public void parametersAreEditedInTheirFrameAndOkHandsThemBack() throws Exception {
        open("public class Shape { }");
        JComponent[] m = comp("methodComp");
        button(METHOD, 0, "add");
        click((JButton) m[10]);
        ParameterFrame parameters = window(ParameterFrame.class);
        // paramComp is read by position: 0 type, 1 name, 2 final box, 3 set.
        JComponent[] p = get(parameters, "paramComp");
        click(find(parameters.getContentPane(), JButton.class, "add"));
        fill(p[0], p[1], "int", "x");
        click((JButton) p[3]);
        assertEquals("x : int", ((JList) get(parameters, "parameterList")).getModel().getElementAt(0));
        click(find(parameters.getContentPane(), JButton.class, "ok"));

        // Ok hides the parameter frame and clears the main frame's reference to it. The parameters
        // then go into the method when it is set.
        assertNull(frame.parameterFrame);
        assertFalse(parameters.isVisible());
        fill(m[1], m[2], "void", "f");
        click((JButton) m[11]);
        CWParameter x = (CWParameter) ((CWMethod) data("methodListData").get(0)).getParameters().get(0);
        assertEquals("int x", x.getType() + " " + x.getParameterName());
        assertEquals("~f(x : int) : void", row("methodList", 0));

        // cancel drops what was added
        button(CONSTRUCTOR, 0, "add");
        click((JButton) comp("constructorComp")[3]);
        parameters = window(ParameterFrame.class);
        p = get(parameters, "paramComp");
        click(find(parameters.getContentPane(), JButton.class, "add"));
        fill(p[0], p[1], "int", "y");
        click((JButton) p[3]);
        click(find(parameters.getContentPane(), JButton.class, "cencel"));
        // Cancel leaves currParameters empty for the constructor being added and clears the frame
        // reference, as ok does.
        assertEquals(0, frame.currParameters.size());
        assertNull(frame.parameterFrame);
    }

    @Test
    public void aParameterThatBreaksARuleIsRefusedAndRowsAreModifiedAndDeleted() throws Exception {
        // The parameter frame edits this Vector. Changes show in it once ok is pressed, and a
        // delete alone leaves it as it was, as the last asserts show.
        Vector list = new Vector();
        open("public class Shape { }");
        ParameterFrame parameters = new ParameterFrame("f", list, frame);
        JComponent[] p = get(parameters, "paramComp");
        JButton add = find(parameters.getContentPane(), JButton.class, "add");
        click(add);
        // Modify with no row chosen carries on as an add, so x is stored as the first row.
        click(find(parameters.getContentPane(), JButton.class, "modify"));
        fill(p[0], p[1], "int", "x");
        click((JButton) p[3]);
        click(add);
        // Each refusal keeps the single row x; the messages are read from the parameter frame's
        // own label.
        String[][] cases = {
            { "int", "x", "x is already defined in x" },
            { "1x", "y", "Invalid parameter type" },
            { "class", "y", "Keyword can't be a parameter type" },
            { "int", "int", "Keyword can't be a parameter name" },
            { "int", "", "Invalid parameter name" } };
        for (String[] c : cases) {
            fill(p[0], p[1], c[0], c[1]);
            click((JButton) p[3]);
            assertEquals(c[0] + " " + c[1], c[2], ((JLabel) get(parameters, "lblMsg")).getText());
        }
        JList rows = get(parameters, "parameterList");
        assertEquals(1, rows.getModel().getSize());

        SwingUtilities.invokeAndWait(() -> rows.setSelectedIndex(0));
        click(find(parameters.getContentPane(), JButton.class, "modify"));
        fill(p[0], p[1], "long", "x");
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) p[2]).setSelected(true));
        click((JButton) p[3]);
        assertEquals("x : long", rows.getModel().getElementAt(0));
        click(find(parameters.getContentPane(), JButton.class, "ok"));
        // Ok writes the final flag chosen during modify into the CWParameter held in the list.
        assertEquals("final", ((CWParameter) list.get(0)).getFinal());

        parameters = new ParameterFrame("f", list, frame);
        JList again = get(parameters, "parameterList");
        SwingUtilities.invokeAndWait(() -> again.setSelectedIndex(0));
        click(find(parameters.getContentPane(), JButton.class, "del"));
        assertEquals(0, again.getModel().getSize());
        // Del changes only the new frame's rows; the caller's Vector keeps its parameter because
        // ok was never pressed.
        assertEquals(1, list.size());
    }

    @Test
    public void constructorsAreAddedModifiedAndDeletedButNotTwiceWithOneParameterList() throws Exception {
        open("public class Shape { public Shape(int a) { } }");
        // constructorComp is read by position: 0 visibility, 3 parameters button, 4 set.
        JComponent[] c = comp("constructorComp");
        button(CONSTRUCTOR, 0, "add");
        button(CONSTRUCTOR, 0, "modify");
        click((JButton) c[4]);
        assertEquals("Setting success", message());
        assertEquals("~Shape()", row("constructorList", 1));

        button(CONSTRUCTOR, 0, "add");
        click((JButton) c[4]);
        // A second constructor with no parameters clashes with the one just added. The message is
        // built from the signature, CONSTRUCTOR_ERROR_1 and the class name, and nothing is stored.
        assertEquals("Shape()" + Message.CONSTRUCTOR_ERROR_1 + "Shape", message());
        assertEquals(2, data("constructorListData").size());

        select("constructorList", 1);
        button(CONSTRUCTOR, 0, "modify");
        SwingUtilities.invokeAndWait(() -> ((JComboBox) c[0]).setSelectedItem("private"));
        click((JButton) c[4]);
        // Private visibility shows as - in the row.
        assertEquals("-Shape()", row("constructorList", 1));

        select("constructorList", 0);
        button(CONSTRUCTOR, 0, "del");
        // Deleting the parsed Shape(int a) leaves only the modified constructor.
        assertEquals(1, data("constructorListData").size());
        assertEquals("-Shape()", row("constructorList", 0));
    }
}
