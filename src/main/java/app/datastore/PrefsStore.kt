/*
 * Adds a dataStore extension to Context, backed by one preferences file, prefs_store.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's preferences DataStore, reached through a context.
 */
class PrefsStore(val context: Context) {
    companion object {
        /**
         * The delegate makes a single instance, shared by all contexts.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore("prefs_store")
    }
}
