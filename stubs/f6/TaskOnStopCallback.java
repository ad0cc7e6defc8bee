// Stand-in for the gms tasks' internal on-stop callback (not public in the served play-services-tasks): when the
// activity stops, the listeners it holds are cancelled.
package f6;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import l5.SupportLifecycleFragmentImpl;

public final class TaskOnStopCallback {
    public final List<WeakReference<TaskListenerWrapper>> listeners = new ArrayList<>();

    public TaskOnStopCallback(SupportLifecycleFragmentImpl fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<TaskListenerWrapper> reference : listeners) {
                TaskListenerWrapper listener = reference.get();
                if (listener != null) {
                    listener.cancel();
                }
            }
            listeners.clear();
        }
    }
}
