package app.coroutines.impl

import app.coroutines.internal.LockFreeLinkedListNode

// List node that belongs to a job and removes itself from that job when disposed
abstract class JobNode : LockFreeLinkedListNode(), (Throwable?) -> Unit, Incomplete, DisposableHandle {
    /**
     * This must be assigned before remove, toString or parent is used, or the lateinit access
     * throws.
     */
    lateinit var job: Job
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun remove() { job.removeNode(this) }
    override fun toString(): String = "${javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
    open val parent: ParentHandle? get() = job
    abstract fun handleCancel(cause: Throwable?)
}
