/*
 * Builds main-looper Handlers that post asynchronous messages, which Android exempts from sync
 * barriers, so work sent through them is not held behind layout barriers.
 */
package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

@Suppress("DEPRECATION")
object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null
    init {
        val immediate =
            runCatching {
                createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
    }
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // API 28+ exposes the public Handler.createAsync factory, looked up here by reflection and
        // called statically with a null receiver.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                // Below API 28, the hidden (Looper, Callback, boolean async) constructor is tried
                // with async true. Only a missing constructor falls back to a plain synchronous
                // Handler.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
