// Stand-in for Google's safe-parcel base class (not served here): a bare type for BillingTask's unused constructor.
package parcel;

public abstract class BaseParcelable {
}
