// Stand-in for kotlinx-coroutines-android's HandlerContext (internal in the served library): a
// dispatcher that runs coroutine blocks on the given handler.
package app.coroutines.android

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class MainHandler(private val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
