/*
 * Keeps one Callback in a lazily created shared ListenerHolder: code stores it with setListener,
 * and other code fetches it with getListener to call onComplete.
 */
package app.databinding;

public class ListenerHolder {
    public static ListenerHolder instance;
    public Callback listener;

    public static ListenerHolder getInstance() {
        if (instance == null)
            instance = new ListenerHolder();
        return instance;
    }

    public void setListener(Callback l) {
        listener = l;
    }

    public Callback getListener() {
        return listener;
    }

    public interface Callback {
        void onComplete();
    }
}
