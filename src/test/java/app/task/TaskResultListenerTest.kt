/*
 * Checks that TaskResultListener turns a completed Play services Task into the resumption of a
 * suspended coroutine. A successful task gives its result, a failed task rethrows its exception,
 * and a cancelled task ends in CancellationException.
 */
package app.task

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskResultListenerTest {
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> await(task: Task<T>): T = suspendCancellableCoroutine {
        // DirectExecutor runs the listener on the thread that completes the task; these tasks are
        // already complete, so the coroutine resumes at once.
        task.addOnCompleteListener(DirectExecutor.INSTANCE, TaskResultListener(it) as OnCompleteListener<T>)
    }

    @Test
    fun resumesWithTheTasksResultFailureOrCancellation() = runBlocking {
        assertEquals("paired", await(Tasks.forResult("paired")))

        val failure = runCatching { await(Tasks.forException<String>(IllegalStateException("no radio"))) }
        assertEquals("no radio", failure.exceptionOrNull()?.message)

        val cancelled = runCatching { await(Tasks.forCanceled<String>()) }
        assertTrue(cancelled.exceptionOrNull() is CancellationException)
    }
}
