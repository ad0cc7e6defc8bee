/*
 * Checks that the handler made for the main looper marks what it sends as asynchronous, and that
 * the message runs only when the looper is drained, not during sendMessage.
 */
package app.coroutines.android

import android.app.Application
import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainHandlersTest {
    @Test
    fun mainHandlerSendsAsyncMessagesToTheMainLooper() {
        var ran = 0
        val handler = MainHandlers.createMainHandler(Looper.getMainLooper())
        val message = Message.obtain(handler) { ran++ }
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
        // The paused main looper holds the message until idle runs it.
        assertEquals(0, ran)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ran)
    }
}
