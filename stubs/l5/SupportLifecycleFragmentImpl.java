// Stand-in for gms basement's lifecycle fragment (its members are private in the served basement 18.1.0): a headless
// fragment, one per activity, that holds callbacks by tag and tells them when the activity stops.
package l5;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import f6.TaskOnStopCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class SupportLifecycleFragmentImpl extends Fragment {
    public static final WeakHashMap<Activity, WeakReference<SupportLifecycleFragmentImpl>> fragmentsByActivity = new WeakHashMap<>();

    private final Map<String, TaskOnStopCallback> callbacks = new HashMap<>();

    public <T> T getCallbackOrNull(Class<T> type, String tag) {
        return type.cast(callbacks.get(tag));
    }

    public void addCallback(String tag, TaskOnStopCallback callback) {
        callbacks.put(tag, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only stop is relayed; gms also relays start and destroy.
        for (TaskOnStopCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }
}
