/*
 * Calls the extension's startup on a directly built BlueJ object and checks that the menu and
 * preference generators are registered, along with the extension's metadata. It then checks the
 * class menu item, which is enabled only while a .class file newer than the source exists beside
 * it.
 */
package kr.or.fendetec.cw.extension;

import static org.junit.Assert.*;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassWizardExtensionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startupRegistersTheMenuAndThePreferencePanel() {
        BlueJ bluej = new BlueJ();
        ClassWizardExtension extension = new ClassWizardExtension();
        extension.startup(bluej);

        assertTrue(bluej.getMenuGenerator() instanceof MenuBuilder);
        assertTrue(bluej.getPreferenceGenerator() instanceof Preferences);
        assertTrue(extension.isCompatible());
        assertEquals("Class Wizard", extension.getName());
        assertEquals("2005", extension.getVersion());
        assertTrue(extension.getDescription().startsWith("Class Wizard"));
        assertEquals("http://classwizard.example", extension.getURL().toString());
    }

    @Test
    public void theItemIsEnabledOnlyForACompiledClass() throws Exception {
        BlueJ bluej = new BlueJ();
        new ClassWizardExtension().startup(bluej);
        // Only the source exists, so the class counts as not compiled.
        File java = folder.newFile("Shape.java");
        Files.write(java.toPath(), "public class Shape { }".getBytes());
        BClass shape = new BClass(java);

        JMenuItem item = bluej.getMenuGenerator().getClassMenuItem(shape);
        assertEquals("Class Wizard", item.getText());
        assertTrue(item.getAction() instanceof ClassWizard);
        assertFalse(item.isEnabled());

        File compiled = folder.newFile("Shape.class");
        // The second of difference keeps the times apart even on file systems that store whole
        // seconds.
        compiled.setLastModified(java.lastModified() + 1000);
        // Each call builds the item anew, so it reflects the files as they are now.
        assertTrue(bluej.getMenuGenerator().getClassMenuItem(shape).isEnabled());

        // the source edited after compiling
        java.setLastModified(compiled.lastModified() + 1000);
        // A source newer than its .class file turns the item off again.
        assertFalse(bluej.getMenuGenerator().getClassMenuItem(shape).isEnabled());
    }
}
