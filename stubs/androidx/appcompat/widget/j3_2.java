// Stand-in for a minifier's synthetic constructor marker (not AndroidX): only `(j3_2) null` is ever passed.
package androidx.appcompat.widget;

public final class j3_2 {
    private j3_2() {
    }
}
