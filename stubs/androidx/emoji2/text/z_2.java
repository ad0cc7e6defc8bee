// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder in one class (not AndroidX; not
// served): a is the fetch timeout and b the minimum fetch interval, in seconds.
package androidx.emoji2.text;

import z8.ConfigRepository;

public final class z_2 {
    public long a = 60L;
    public long b = ConfigRepository.DEFAULT_MINIMUM_FETCH_INTERVAL;

    /** The builder, with the default settings; the int is a kind tag the minifier left. */
    public z_2(int kind) {
    }

    /** The settings the builder holds. */
    public z_2(z_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
