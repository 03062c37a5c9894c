/*
 * Stand-in for the host IDE's extension API (not the IDE itself): one class of the user's
 * project, made from its .java file.
 */
package bluej.extensions;

import bluej.extensions.editor.Editor;

import java.io.File;

public class BClass
{
    private File javaFile;
    private Editor editor;

    public BClass(File javaFile)
    {
        this.javaFile = javaFile;
        editor = new Editor(javaFile);
    }

    /**
     * A class is compiled when a .class file beside its .java file is at least as new.
     */
    public boolean isCompiled()
    {
        String name = javaFile.getName();
        File classFile = new File(javaFile.getParentFile(),
                name.substring(0, name.length() - ".java".length()) + ".class");
        return classFile.exists() && classFile.lastModified() >= javaFile.lastModified();
    }

    public File getJavaFile()
    {
        return javaFile;
    }

    public Editor getEditor()
    {
        return editor;
    }
}
