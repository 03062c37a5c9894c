/*
 * Tests the preferences panel against the code formatter's settings. One test loads the panel,
 * edits the indentation and bracket-break controls and saves, then checks the stored property, the
 * layout of a newly written class, and the values read at the next startup. The other saves a
 * non-numeric entry and a padded number. Both change CodeFormatter's static settings, so the
 * @After method puts them back between tests.
 */
package kr.or.fendetec.cw.extension;

import static kr.or.fendetec.cw.Gui.find;
import static org.junit.Assert.*;

import bluej.extensions.BlueJ;
import bluej.extensions.PreferenceGenerator;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import kr.or.fendetec.cw.io.Writer;
import kr.or.fendetec.cw.styler.CodeFormatter;
import kr.or.fendetec.cw.styler.CodeFormatterTest;

public class PreferencesTest {

    /**
     * Runs after every test so that settings one test saved do not carry into the tests that run
     * after it.
     */
    @After
    public void defaults() {
        new CodeFormatterTest().defaults();
    }

    /** The panel's number fields in their order: line length, deviation, indentation. */
    static JTextField field(JPanel panel, int index) {
        // seen counts only text fields, because && skips the increment for other components. The
        // post-increment compares before it counts, so index 0 matches the first text field. The
        // method returns null when the panel has fewer text fields than index + 1.
        int seen = 0;
        for (Component c : panel.getComponents())
            if (c instanceof JTextField && seen++ == index)
                return (JTextField) c;
        return null;
    }

    @Test
    public void aSavedSettingRulesTheNextClassWritten() {
        BlueJ bluej = new BlueJ();
        new ClassWizardExtension().startup(bluej);
        PreferenceGenerator preferences = bluej.getPreferenceGenerator();
        preferences.loadValues();
        JPanel panel = preferences.getPanel();
        // Indentation is the third text field, and it reads 2 after loading.
        assertEquals("2", field(panel, 2).getText());

        field(panel, 2).setText("4");
        find(panel, JCheckBox.class, "Bracket break").setSelected(true);
        preferences.saveValues();

        assertEquals("4", bluej.getExtensionPropertyString("SpaceIndentation", null));
        // The saved values act at once: the written class has its opening brace on a line of its
        // own and a four-space indent.
        assertTrue(new Writer(CodeFormatterTest.dot(), null, null, null).getFullSource()
                .startsWith("public class Dot\n{\n    private int x =0;"));
        // stored values apply from the next startup
        defaults();
        new ClassWizardExtension().startup(bluej);
        assertEquals(4, CodeFormatter.getSPACE_INDENTATION());
        assertTrue(CodeFormatter.getBRACKET_BREAK());
    }

    @Test
    public void aFieldWithNoNumberKeepsItsValue() {
        BlueJ bluej = new BlueJ();
        Preferences preferences = new Preferences(bluej);
        field(preferences.getPanel(), 0).setText("eighty");
        field(preferences.getPanel(), 1).setText(" 5 ");
        preferences.saveValues();

        // The non-numeric line length is not applied: the setting stays 1000, and both the field
        // and the stored property read 1000 afterwards. The padded " 5 " is accepted as 5.
        assertEquals(1000, CodeFormatter.getPREFERRED_LINE_LENGTH());
        assertEquals("1000", field(preferences.getPanel(), 0).getText());
        assertEquals("1000", bluej.getExtensionPropertyString("PreferredLineLength", null));
        assertEquals(5, CodeFormatter.getLINE_LENGTH_DEVIATION());
    }
}
