/*
 * Checks that calling PrefsReadCoroutine with a key name stores true under that boolean key in the
 * application's DataStore. runBlocking reads the first emitted Preferences snapshot right after
 * the call, so the write must already be finished when the call returns.
 */
package app.datastore

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.PrefsStore.Companion.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsReadCoroutineTest {
    @Test
    fun writesTheKeyThroughTheAppDataStore() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        PrefsStore(context).PrefsReadCoroutine("intro_seen")

        assertEquals(true, context.dataStore.data.first()[booleanPreferencesKey("intro_seen")])
    }
}
