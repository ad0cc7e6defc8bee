// Stand-in for the gms tasks' internal task class (not public in the served play-services-tasks 18.0.2): wraps a served
// Task, chains continuations on it, and runs its queued listeners once it completes. d is true when it was cancelled.
package f6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import t7.DirectExecutor;

public final class TaskImpl extends j_2 {
    public final Task<Object> task;
    public final Queue<TaskListenerWrapper> listenerQueue = new ConcurrentLinkedQueue<>();
    public volatile boolean d;

    @SuppressWarnings("unchecked")
    public TaskImpl(Task<?> task) {
        this.task = (Task<Object>) task;
        task.addOnCompleteListener(DirectExecutor.INSTANCE, done -> flushIfComplete());
    }

    public TaskImpl continueWithTask(Executor executor, Continuation<Object, Task<Object>> continuation) {
        return new TaskImpl(task.continueWithTask(executor, continuation));
    }

    public TaskImpl onSuccessTask(Executor executor, SuccessContinuation<Object, Object> continuation) {
        return new TaskImpl(task.onSuccessTask(executor, continuation));
    }

    public void flushIfComplete() {
        if (!task.isComplete()) {
            return;
        }
        d = task.isCanceled();
        for (TaskListenerWrapper listener; (listener = listenerQueue.poll()) != null; ) {
            listener.onComplete(this);
        }
    }

    @Override
    public boolean j() {
        return task.isSuccessful();
    }

    @Override
    public Exception g() {
        return task.getException();
    }

    @Override
    public Object h() {
        return task.getResult();
    }
}
