// Stand-in for Play Billing's BillingResult under its minified name (not served here): a is the response code.
// Every result is a billing.BillingResult.
package j3;

public abstract class h_2 {
    public int a;
    public String debugMessage;
}
