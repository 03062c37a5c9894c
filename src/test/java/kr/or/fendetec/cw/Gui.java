/*
 * Static helpers that let tests work Swing windows the way a user would. Actions run on the event
 * thread through SwingUtilities. Windows are found by polling Window.getWindows(), and components
 * by a depth-first search of containers. get() reads a private field by reflection so a test can
 * inspect a frame's state.
 */
package kr.or.fendetec.cw;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the wizard's windows as a user would: clicks on the event thread, answers dialogs, and
 * reads the frames' own component arrays.
 */
public class Gui {

    public static void click(AbstractButton button) throws Exception {
        // invokeAndWait returns only after the click's listeners have run.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /** A mouse press on the component, as when the user clicks into a form. */
    public static void press(Component component) throws Exception {
        // A single press at (1,1) with a click count of 1 and no popup trigger, dispatched
        // straight to the component.
        SwingUtilities.invokeAndWait(() -> component.dispatchEvent(new MouseEvent(component,
                MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
    }

    /** Clicks a button whose action opens a modal dialog, then answers it. */
    public static void clickAndAnswer(AbstractButton button, String answer) throws Exception {
        // invokeLater is used because a modal dialog shown by the click blocks doClick until it is
        // closed. Waiting for it here would stall the thread that has to answer.
        SwingUtilities.invokeLater(button::doClick);
        JDialog dialog = window(JDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            // Only input dialogs have a text field; for a message dialog the answer goes unused.
            JTextField input = find(dialog, JTextField.class, null);
            if (input != null)
                input.setText(answer);
            find(dialog, AbstractButton.class, "OK").doClick();
        });
        // An empty task queued after the answer returns only once the events queued before it have
        // run, so the click's remaining work is done.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Waits for a visible window of the type. */
    public static <T extends Window> T window(Class<T> type) throws Exception {
        // Polls up to 200 times at 50 ms, about 10 seconds, before failing.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isVisible())
                    return type.cast(w);
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " opened");
    }

    /**
     * Checks once, without waiting.
     */
    public static boolean visible(Class<? extends Window> type) {
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isVisible())
                return true;
        return false;
    }

    public static void disposeAll() throws Exception {
        // Disposes every window the JVM knows of, so no window from one test can be found by the
        // next.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    /** The first component of the type below the container, with the text given unless null. */
    public static <T extends Component> T find(Container container, Class<T> type, String text) {
        // Searches depth-first in component order and returns the first match. Text is compared
        // through a cast to AbstractButton, so text may only be given for button types.
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object object, String name) throws Exception {
        // getDeclaredField finds only fields declared by the object's own class, not by its
        // superclasses. The cast to T is unchecked and fails only where the caller uses the value.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(object);
    }
}
