// Stand-in for Kotlin's kotlin.jvm.internal.Ref.DoubleRef under its minified name (Ref.DoubleRef is
// final, so it cannot be extended): the captured double a lambda writes, its element is n.
package t9;

public final class o_2 {
    public double n;
}
