// Stand-in for Firebase Crashlytics' KeysMap (not served here): only DatabaseHolder's first
// constructor creates one, with its entry size.
package com.google.firebase.crashlytics.internal.metadata;

public final class KeysMap {
    public final int maxEntrySize;

    public KeysMap(int maxEntrySize) {
        this.maxEntrySize = maxEntrySize;
    }
}
