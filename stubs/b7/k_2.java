// Stand-in for Material's dropdown-menu end-icon delegate (package-private in the served Material): compile-only, for DispatchClickListener's kind 8, which no code constructs.
package b7;

public class k_2 {
    public void u() {
    }
}
