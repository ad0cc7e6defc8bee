package app.task;

import ba.g_2;
import ba.h_2;
import ba.w_2;

import f6.e_2;
import f6.j_2;
import f6.TaskImpl;

/**
 * Bridges a finished task into a continuation: a failure resumes it with a wrapped exception,
 * cancellation cancels it, success passes the result.
 */
public final class TaskResultListener implements e_2 {
    public final g_2 source;

    public TaskResultListener(h_2 continuation) {
        this.source = continuation;
    }

    @Override
    public final void onComplete(j_2 task) {
        Exception exception = task.g();
        if (exception == null) {
            // Checked before reading the result, because a cancelled task has no result to hand
            // on.
            if (((TaskImpl) task).d) {
                this.source.j(null);
            } else {
                this.source.f(task.h());
            }
        } else {
            this.source.f(w_2.s(exception));
        }
    }
}
