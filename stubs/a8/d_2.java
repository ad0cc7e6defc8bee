// Stand-in for Firebase Crashlytics' KeysMap under its minified name (not served here): only
// DatabaseHolder's first constructor creates one, with its entry size.
package a8;

public final class d_2 {
    public final int maxEntrySize;

    public d_2(int maxEntrySize) {
        this.maxEntrySize = maxEntrySize;
    }
}
