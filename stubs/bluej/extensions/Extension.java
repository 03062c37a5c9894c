/*
 * Stand-in for the host IDE's extension API (not the IDE itself): the base class that an
 * extension extends. The host creates the extension, asks isCompatible and calls startup.
 */
package bluej.extensions;

public abstract class Extension
{
    public abstract void startup(BlueJ bluej);

    public abstract boolean isCompatible();

    public abstract String getVersion();

    public abstract String getName();

    /**
     * Abstract here, while in BlueJ terminate, getDescription and getURL have defaults.
     */
    public abstract void terminate();

    public abstract String getDescription();

    public abstract java.net.URL getURL();
}
