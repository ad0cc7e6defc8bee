// Stand-in for Play Billing's BillingResult (not served here): the one concrete form of j3.h_2.
package billing;

public final class BillingResult extends j3.h_2 {
}
