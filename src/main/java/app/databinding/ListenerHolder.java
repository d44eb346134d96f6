package app.databinding;

public class ListenerHolder {
    public static ListenerHolder instance;
    public Callback2 listener;

    /**
     * The first call creates the instance, and later calls return the same one.
     */
    public static ListenerHolder getInstance() {
        if (instance == null)
            instance = new ListenerHolder();
        return instance;
    }

    public void setListener(Callback2 l) {
        listener = l;
    }

    /**
     * Null until setListener is called.
     */
    public Callback2 getListener() {
        return listener;
    }

    public interface Callback2 {
        void onComplete();
    }
}
