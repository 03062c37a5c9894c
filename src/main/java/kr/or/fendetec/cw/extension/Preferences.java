/*
 * Connects the formatter settings to the IDE's preference pane, where each value lives in three
 * places: the panel's widgets, CodeFormatter's static settings and the extension properties.
 * loadValues moves values from the properties to the widgets and then into CodeFormatter.
 * saveValues moves them from the widgets into CodeFormatter and then into the properties. apply is
 * the single step that pushes widgets into CodeFormatter. CodeFormatter's current values serve as
 * defaults where nothing is stored and as fallbacks where a field holds no number.
 */
package kr.or.fendetec.cw.extension;

import bluej.extensions.BlueJ;
import bluej.extensions.PreferenceGenerator;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import kr.or.fendetec.cw.styler.CodeFormatter;

//******************************************************************
// The formatter's preference panel
//******************************************************************
/**
 * Shows, stores and applies the formatter settings that CodeFormatter holds. The values are kept
 * as the extension's properties in the IDE.
 */
public class Preferences implements PreferenceGenerator
{
    /**
     * These keys name the stored properties; renaming one leaves the value stored under the old
     * key unread.
     */
    private static final String LINE_LENGTH = "PreferredLineLength";
    private static final String DEVIATION = "LineLengthDeviation";
    private static final String INDENTATION = "SpaceIndentation";
    private static final String BRACKET_BREAK = "BracketBreak";
    private static final String BRACKET_INDENT = "BracketIndent";

    private BlueJ bluej;
    private JPanel panel;
    /**
     * Field initializers run before the constructor body, so these widgets exist when the
     * constructor adds them to the panel.
     */
    private JTextField lineLength = new JTextField(6);
    private JTextField deviation = new JTextField(6);
    private JTextField indentation = new JTextField(6);
    private JCheckBox bracketBreak = new JCheckBox("Bracket break");
    private JCheckBox bracketIndent = new JCheckBox("Bracket indent");

    /**
     * Builds the panel and applies the stored values, so that they hold from startup.
     */
    public Preferences(BlueJ bluej)
    {
        this.bluej = bluej;
        // The grid has two columns: each label stands to the left of its text field, and the two
        // check boxes share the last row.
        panel = new JPanel(new GridLayout(0, 2));
        panel.add(new JLabel("Preferred line length"));
        panel.add(lineLength);
        panel.add(new JLabel("Line length deviation"));
        panel.add(deviation);
        panel.add(new JLabel("Indentation spaces"));
        panel.add(indentation);
        panel.add(bracketBreak);
        panel.add(bracketIndent);
        loadValues();
    }

    public JPanel getPanel()
    {
        return panel;
    }

    /**
     * Shows the stored values, CodeFormatter's own where nothing is stored, and applies them.
     */
    public void loadValues()
    {
        lineLength.setText(load(LINE_LENGTH, CodeFormatter.getPREFERRED_LINE_LENGTH()));
        deviation.setText(load(DEVIATION, CodeFormatter.getLINE_LENGTH_DEVIATION()));
        indentation.setText(load(INDENTATION, CodeFormatter.getSPACE_INDENTATION()));
        // Boolean.valueOf gives true only for "true" in any letter case, so any other stored text
        // clears the box.
        bracketBreak.setSelected(Boolean.valueOf(load(BRACKET_BREAK, CodeFormatter.getBRACKET_BREAK())));
        bracketIndent.setSelected(Boolean.valueOf(load(BRACKET_INDENT, CodeFormatter.getBRACKET_INDENT())));
        // apply also replaces any field that holds no number with CodeFormatter's current value.
        apply();
    }

    /**
     * Applies the panel's values and stores them.
     */
    public void saveValues()
    {
        // Applying first means the stored values are read back from CodeFormatter, so a field
        // without a number stores the old value, not the typed text.
        apply();
        bluej.setExtensionPropertyString(LINE_LENGTH, "" + CodeFormatter.getPREFERRED_LINE_LENGTH());
        bluej.setExtensionPropertyString(DEVIATION, "" + CodeFormatter.getLINE_LENGTH_DEVIATION());
        bluej.setExtensionPropertyString(INDENTATION, "" + CodeFormatter.getSPACE_INDENTATION());
        bluej.setExtensionPropertyString(BRACKET_BREAK, "" + CodeFormatter.getBRACKET_BREAK());
        bluej.setExtensionPropertyString(BRACKET_INDENT, "" + CodeFormatter.getBRACKET_INDENT());
    }

    private String load(String property, Object current)
    {
        // The default is the current value as text: if nothing is stored and CodeFormatter holds
        // 80, "80" is returned.
        return bluej.getExtensionPropertyString(property, "" + current);
    }

    private void apply()
    {
        // Each text field falls back to the value CodeFormatter holds right now when its text is
        // no number.
        CodeFormatter.setPREFERRED_LINE_LENGTH(number(lineLength, CodeFormatter.getPREFERRED_LINE_LENGTH()));
        CodeFormatter.setLINE_LENGTH_DEVIATION(number(deviation, CodeFormatter.getLINE_LENGTH_DEVIATION()));
        CodeFormatter.setSPACE_INDENTATION(number(indentation, CodeFormatter.getSPACE_INDENTATION()));
        // Check boxes always hold a usable value, so they need no fallback.
        CodeFormatter.setBRACKET_BREAK(bracketBreak.isSelected());
        CodeFormatter.setBRACKET_INDENT(bracketIndent.isSelected());
    }

    /**
     * A field that holds no number keeps, and shows again, the value it had.
     */
    private int number(JTextField field, int current)
    {
        try {
            // Blanks around the text are ignored, so " 4 " reads as 4; any int, zero or negative
            // included, passes through unchanged.
            return Integer.parseInt(field.getText().trim());
        } catch (NumberFormatException e) {
            // The old value is written back into the field, so "abc" visibly turns back into the
            // number that stays in effect.
            field.setText("" + current);
            return current;
        }
    }
}
