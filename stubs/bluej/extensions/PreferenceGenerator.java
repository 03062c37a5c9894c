/*
 * Stand-in for the host IDE's extension API (not the IDE itself): the host shows getPanel() in
 * its preference window, calls loadValues before and saveValues when the user presses OK.
 */
package bluej.extensions;

import javax.swing.JPanel;

public interface PreferenceGenerator
{
    JPanel getPanel();

    void loadValues();

    void saveValues();
}
