// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (and StringsKt.trimIndent) under the names the
// decompiled code calls them by: each method hands on to the real one.
package intrinsics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NullChecks {
    private NullChecks() {
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
