/*
 * Bridges a Play services Task into a suspended coroutine. A failed task resumes it with a
 * failure, a cancelled one cancels it, and a successful one resumes it with the task's result.
 */
package app.task;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

public final class TaskResultListener implements OnCompleteListener {
    public final CancellableContinuation source;

    public TaskResultListener(CancellableContinuation continuation) {
        this.source = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        // The exception is checked first, so a non-null exception wins over the cancelled flag.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                this.source.cancel(null);
            } else {
                this.source.resumeWith(task.getResult());
            }
        } else {
            this.source.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
