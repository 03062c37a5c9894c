/*
 * Stand-in for the host IDE's extension API (not the IDE itself): the host asks the registered
 * generator for a class menu item each time it shows a class menu.
 */
package bluej.extensions;

import javax.swing.JMenuItem;

public abstract class MenuGenerator
{
    public JMenuItem getClassMenuItem(BClass bClass)
    {
        return null;
    }
}
