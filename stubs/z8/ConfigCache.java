// Stand-in for Firebase Remote Config's config cache client (not served here): keeps one config container in memory.
package z8;

import com.google.android.gms.tasks.Tasks;

import f6.TaskImpl;

public final class ConfigCache {
    public volatile ConfigContainer container;

    public TaskImpl put(ConfigContainer container) {
        this.container = container;
        return get();
    }

    public TaskImpl get() {
        return new TaskImpl(Tasks.forResult(container));
    }
}
