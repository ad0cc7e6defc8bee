package app.datastore

import androidx.datastore.preferences.core.edit

/**
 * Despite the name, this runs an edit on the DataStore, which writes.
 */
internal suspend fun PrefsStore.PrefsReadCoroutine(key: String) {
    // dataStore is declared in PrefsStore's companion
    with(PrefsStore) {
        context.dataStore.edit(PrefsReadAction(key))
    }
}
