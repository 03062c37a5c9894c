/*
 * Stand-in for the host IDE's extension API (not the IDE itself): the handle an extension gets at
 * startup. It keeps the registered generators for the host and the extension's properties in
 * memory.
 */
package bluej.extensions;

import java.util.Properties;

public class BlueJ
{
    private MenuGenerator menuGenerator;
    private PreferenceGenerator preferenceGenerator;
    /**
     * Kept only in memory and lost at exit, unlike BlueJ, which saves extension properties between
     * sessions.
     */
    private Properties properties = new Properties();

    public void setMenuGenerator(MenuGenerator menuGenerator)
    {
        this.menuGenerator = menuGenerator;
    }

    public MenuGenerator getMenuGenerator()
    {
        return menuGenerator;
    }

    public void setPreferenceGenerator(PreferenceGenerator preferenceGenerator)
    {
        this.preferenceGenerator = preferenceGenerator;
    }

    public PreferenceGenerator getPreferenceGenerator()
    {
        return preferenceGenerator;
    }

    public String getExtensionPropertyString(String property, String def)
    {
        return properties.getProperty(property, def);
    }

    public void setExtensionPropertyString(String property, String value)
    {
        properties.setProperty(property, value);
    }
}
