// Stand-ins for kotlinx-coroutines internals that the served library keeps internal (Job's node
// list, handles and the cancellable continuation's inner members), under the names the app's
// copies in app/coroutines use.
package app.coroutines.impl

interface ParentHandle

interface Job : ParentHandle {
    fun removeNode(node: JobNode)
}

interface DisposableHandle {
    fun remove()
}

class NodeList

interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

abstract class CancelHandler : JobNode()

interface CancellableContinuation<T> {
    val delegate: Any
    fun isReusable(): Boolean
    fun getContinuationCancellationCause(job: Job): Throwable
    fun cancelLater(cause: Throwable)
    fun detachChildIfNonResumable()
}

fun hexAddress(o: Any): String = Integer.toHexString(System.identityHashCode(o))
