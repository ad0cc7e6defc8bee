// Stand-in for Firebase Crashlytics' UserMetadata (not served here): only DatabaseHolder's first
// constructor names it.
package com.google.firebase.crashlytics.internal.metadata;

public final class UserMetadata {
}
