/*
 * Reacts to a job's cancellation by cancelling the CancellableContinuation it watches. A reusable
 * continuation may let its dispatched wrapper postpone the cancellation instead.
 */
package app.coroutines.impl

import app.coroutines.internal.DispatchedContinuation

/**
 * Cancellation handler for CancellableContinuation
 */
class ContinuationCancelHandler(
    @JvmField val continuation: CancellableContinuation<*>
) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handleCancel(cause)
    override fun handleCancel(cause: Throwable?) {
        val job = job
        val cancellationCause = continuation.getContinuationCancellationCause(job)
        var handled = false
        if (continuation.isReusable()) {
            // A reusable continuation hands the cancellation to its dispatched wrapper first
            val dispatched = continuation.delegate as DispatchedContinuation<*>
            handled = dispatched.postponeCancellation(cancellationCause)
        }
        // Reached for non-reusable continuations, or when postponeCancellation returned false, so
        // the continuation is cancelled directly.
        if (!handled) {
            continuation.cancelLater(cancellationCause)
            // Only non-reusable continuations detach from the parent here; reusable ones keep that
            // link.
            if (!continuation.isReusable()) continuation.detachChildIfNonResumable()
        }
    }
}
