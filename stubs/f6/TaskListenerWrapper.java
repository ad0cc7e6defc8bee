// Stand-in for the gms tasks' internal completion-listener holder (not public in the served play-services-tasks): runs
// the listener on its executor unless it was cancelled first.
package f6;

import java.util.concurrent.Executor;

public final class TaskListenerWrapper {
    private final Executor executor;
    private volatile e_2 listener;

    public TaskListenerWrapper(Executor executor, e_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(TaskImpl task) {
        executor.execute(() -> {
            e_2 current = listener;
            if (current != null) {
                current.onComplete(task);
            }
        });
    }

    void cancel() {
        listener = null;
    }
}
