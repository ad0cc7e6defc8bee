// Stand-in for Play Billing's BillingFlowParams (not served here), built as j3.f_2; e holds the products'
// ProductDetailsParams. The flow stand-in reads none of it.
package billing;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public v0.c_2 d;
    public List e;
    public ArrayList f;
    public boolean g;
}
