/*
 * Drives the cancel handler with a fake continuation and job that record each call, so the order
 * of calls can be compared. Removing the handler detaches it from its job. Invoked with no cause,
 * it takes the continuation's cancellation cause, which is "parent" here.
 */
package app.coroutines.impl

import app.coroutines.internal.DispatchedContinuation
import org.junit.Assert.assertEquals
import org.junit.Test

class ContinuationCancelHandlerTest {
    private val calls = mutableListOf<String>()

    private val job = object : Job {
        override fun removeNode(node: JobNode) {
            calls += "removed"
        }
    }

    private fun handler(reusable: Boolean, postpones: Boolean) = ContinuationCancelHandler(
        object : CancellableContinuation<Any> {
            override val delegate = object : DispatchedContinuation<Any> {
                override fun postponeCancellation(cause: Throwable): Boolean {
                    calls += "postponed ${cause.message}"
                    return postpones
                }
            }

            override fun isReusable() = reusable
            override fun getContinuationCancellationCause(job: Job) = IllegalStateException("parent")
            override fun cancelLater(cause: Throwable) {
                calls += "cancelled ${cause.message}"
            }

            override fun detachChildIfNonResumable() {
                calls += "detached"
            }
        }).also { it.job = job }

    @Test
    fun nodeRemovesItselfFromItsJob() {
        handler(reusable = false, postpones = false).remove()
        assertEquals(listOf("removed"), calls)
    }

    @Test
    fun cancelsItsContinuationOrHandsTheCauseToTheDispatchedOne() {
        // Not reusable: the cause goes straight to cancelLater, and the child is then detached,
        // with no postponement tried.
        handler(reusable = false, postpones = false)(null)
        assertEquals(listOf("cancelled parent", "detached"), calls)

        calls.clear()
        handler(reusable = true, postpones = true)(null)
        assertEquals(listOf("postponed parent"), calls)

        calls.clear()
        // Reusable but refused: the dispatched continuation declines, so the cause falls back to
        // cancelLater, without the detach that the non-reusable path does.
        handler(reusable = true, postpones = false)(null)
        assertEquals(listOf("postponed parent", "cancelled parent"), calls)
    }
}
