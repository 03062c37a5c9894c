/*
 * Runs the class wizard from a class menu item: actionPerformed reads the class's file, parses it
 * with JavaParser and hands the model, the file, the editor and this action to SplashFrame. print
 * writes a model back through Writer, and exit reloads the editor and clears the static disable
 * flag of ClassWizardExtension. That flag is set when a wizard opens, and exit is the only method
 * that clears it.
 */
package kr.or.fendetec.cw.extension;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import bluej.extensions.editor.Editor;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import kr.or.fendetec.cw.gui.SplashFrame;
import kr.or.fendetec.cw.io.Reader;
import kr.or.fendetec.cw.io.Writer;
import kr.or.fendetec.cw.member.CWClassOrInterface;
import kr.or.fendetec.cw.parser.JavaParser;

//******************************************************************
// The action behind the class menu item
//******************************************************************
/**
 * Opens the wizard on one class: reformats its file, parses it and hands the result to the
 * splash frame, which opens MainFrame. Only one wizard is open at a time.
 */
public class ClassWizard extends AbstractAction
{
    private BClass bClass;
    /**
     * file and editor are set again by each actionPerformed and are used later by print and exit,
     * so those calls must come after it.
     */
    private File file;
    private Editor editor;

    public ClassWizard(BClass bClass, BlueJ bluej)
    {
        // The action's name comes from a new ClassWizardExtension; it is the menu item text and
        // also the title of the error dialog.
        super(new ClassWizardExtension().getName());
        this.bClass = bClass;
    }

    public void actionPerformed(ActionEvent event)
    {
        // The flag is set before any work, so a second click during parsing returns at once; the
        // error path clears it through exit().
        if (ClassWizardExtension.disable)
            return;
        ClassWizardExtension.disable = true;

        SplashFrame splash = new SplashFrame();
        file = bClass.getJavaFile();
        editor = bClass.getEditor();
        // Reader is run on the file before its bytes are read for parsing, so the parser reads
        // whatever Reader left on disk.
        new Reader(file).getSource();
        CWClassOrInterface coi;
        try {
            // The bytes are decoded with the platform default charset; a ParseException from
            // JavaParser carries "line N: " in the message that the dialog shows.
            coi = new JavaParser(new String(Files.readAllBytes(file.toPath()))).parse();
        } catch (Exception e) {
            splash.dispose();
            JOptionPane.showMessageDialog(null, file.getName() + " cannot be read: "
                    + e.getMessage(), getValue(NAME).toString(), JOptionPane.ERROR_MESSAGE);
            // On failure, exit() reloads the editor and clears the flag, so the wizard can be
            // opened again.
            exit();
            return;
        }
        splash.setMainFrameMember(coi, file, this, editor);
    }

    /**
     * Writes the class back to its file.
     */
    public void print(CWClassOrInterface coi) throws IOException
    {
        // Writer gets the class, together with the editor and file taken by the last
        // actionPerformed.
        new Writer(coi, bClass, editor, file).printSource();
    }

    /**
     * Called when the wizard closes: the editor reloads the changed file and a wizard may open
     * again.
     */
    public void exit()
    {
        editor.loadFile();
        ClassWizardExtension.disable = false;
    }
}
