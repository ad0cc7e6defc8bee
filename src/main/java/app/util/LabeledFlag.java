/*
 * Immutable name and boolean pair; toString yields text like {scan}true.
 */
package app.util;

public final class LabeledFlag {
    public final String name;

    public final boolean enabled;

    public LabeledFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        String str = this.name;
        boolean isEnabled = this.enabled;
        // String.valueOf sizes a null name as four chars; the extra 7 covers two braces plus
        // false.
        int length = String.valueOf(str).length();
        StringBuilder sb = new StringBuilder(length + 7);
        sb.append("{");
        sb.append(str);
        sb.append("}");
        sb.append(isEnabled);
        return sb.toString();
    }
}
