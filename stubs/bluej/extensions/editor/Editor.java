/*
 * Stand-in for the host IDE's extension API (not the IDE itself): the editor of one class,
 * holding the text of its file.
 */
package bluej.extensions.editor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JTextArea;

public class Editor
{
    private File file;
    private JTextArea textArea = new JTextArea();

    public Editor(File file)
    {
        this.file = file;
        loadFile();
    }

    /**
     * Reloads the text from the file on disk.
     */
    public void loadFile()
    {
        try {
            textArea.setText(new String(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            textArea.setText("");
        }
    }

    public JTextArea getTextArea()
    {
        return textArea;
    }
}
