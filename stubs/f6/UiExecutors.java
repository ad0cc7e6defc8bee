// Stand-in for the gms tasks' TaskExecutors under the code's name: MAIN runs on the main thread.
package f6;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class UiExecutors {
    public static final Executor MAIN = TaskExecutors.MAIN_THREAD;

    private UiExecutors() {
    }
}
