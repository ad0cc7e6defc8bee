// Stand-in for a minifier's utility class (not AndroidX): a constructor marker (only `(j3_2) null` is ever passed),
// j (a string and an int joined) and y (a value's check before `throw null`, which does nothing here).
package androidx.appcompat.widget;

public final class j3_2 {
    private j3_2() {
    }

    public static String j(String text, int number) {
        return text + number;
    }

    public static void y(Object value) {
    }
}
