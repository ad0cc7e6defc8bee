// Stand-in for Material's clear-text end-icon delegate (package-private in the served Material): compile-only, for DispatchClickListener's kind 7, which no code constructs.
package b7;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
