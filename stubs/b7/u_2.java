// Stand-in for Material's password-toggle end-icon delegate (package-private in the served Material): compile-only, for DispatchClickListener's default kind, which no code constructs.
package b7;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    public void q() {
    }
}
