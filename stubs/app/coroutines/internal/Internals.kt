// Stand-ins for kotlinx-coroutines internals that the served library keeps internal (the linked
// list node a job's handlers live in, and the dispatched continuation that can postpone a
// cancellation), under the names the app's copies in app/coroutines use.
package app.coroutines.internal

open class LockFreeLinkedListNode

interface DispatchedContinuation<in T> {
    fun postponeCancellation(cause: Throwable): Boolean
}
