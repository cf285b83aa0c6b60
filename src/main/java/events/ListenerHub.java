/*
 * One shared hub: listeners are added to the public list, and dispatch() calls each with the event
 * type, in list order, on the caller's thread.
 */
package events;

import com.cynovio.android.push.listener.PushListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of push events (a received message, an action, a tapped notification).
 */
public final class ListenerHub {
    public interface Listener {
        void onEvent(PushListener.Type type);
    }

    public static final ListenerHub instance = new ListenerHub();
    /**
     * Copy-on-write, so adding or removing listeners during a dispatch does not throw; a running
     * dispatch still calls the ones present when it began.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(PushListener.Type type) {
        // A listener that throws ends the loop, and those after it are not called.
        for (Listener listener : listeners) {
            listener.onEvent(type);
        }
    }
}
