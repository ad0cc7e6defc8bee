package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * The edit that marks the key as read.
 */
class PrefsReadAction(private val key: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // The edit only ever sets true, so applying it twice leaves the same state.
        prefs[booleanPreferencesKey(key)] = true
    }
}
