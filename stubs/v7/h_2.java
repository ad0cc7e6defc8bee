// Stand-in for a shaded Guava class in Play Billing (not served here) whose static field the code only reads.
package v7;

public final class h_2 {
    public static int o;
}
