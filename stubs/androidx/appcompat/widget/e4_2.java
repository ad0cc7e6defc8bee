// Stand-in for Firebase Crashlytics' UserMetadata under its minified name (not served here): only
// DatabaseHolder's first constructor names it.
package androidx.appcompat.widget;

public final class e4_2 {
}
