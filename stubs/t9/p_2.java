// Stand-in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef under its minified name (Ref.ObjectRef is
// final, so it cannot be extended): the captured variable a lambda writes, its element is n.
package t9;

public final class p_2 {
    public Object n;
}
