package kr.or.fendetec.cw.extension;

import bluej.extensions.BlueJ;
import bluej.extensions.Extension;

import java.net.URL;

//******************************************************************
// Class Wizard extension
//******************************************************************
/**
 * BlueJ extension that adds the Class Wizard to every class menu
 */
public class ClassWizardExtension extends Extension
{
    static boolean disable = false;

    //-------------------------------------------------------------
    // Initialise this extension with the BlueJ object
    //-------------------------------------------------------------
    /**
     * This method is called by BlueJ to allow the extension to
     * initialise and register.
     */
    public void startup(BlueJ bluej) {
        // We use the menu generator to allow menu items to be added to
        // the class context menus.
        bluej.setMenuGenerator(new MenuBuilder(bluej));
        // The same Preferences object is built here and handed to BlueJ as the preference
        // generator.
        Preferences pre = new Preferences(bluej);
        bluej.setPreferenceGenerator(pre);
    }

    //-------------------------------------------------------------
    // Always compatible
    //-------------------------------------------------------------
    public boolean isCompatible() { return true; }

    //-------------------------------------------------------------
    // Get the version of the extension
    //-------------------------------------------------------------
    /**
     * Get the version string of this extension
     */
    public String getVersion() { return "2005"; }

    //-------------------------------------------------------------
    // Get the name of the extension
    //-------------------------------------------------------------
    /**
     * Get the name of this extension
     */
    public String getName() { return "Class Wizard"; }

    /**
     * called on exit of Bluej
     */
    public void terminate() {}

    /**
     * @return     The “description” of this extension
     */
    public String getDescription() { return "Class Wizard is made for comprehensive construction of class in BlueJ"; }
    
    /**
     * Returns null if the URL cannot be built. The failure is only printed to standard output and
     * is not rethrown.
     */
    public URL getURL() {
    	try {
	    	return new URL("http://classwizard.example");
    	} catch (Exception e) {
    		// Concatenating with "" prints "null" instead of throwing when the exception has no
    		// message.
    		System.out.println("" + e.getMessage());
    		return null;
    	}
    }
}
