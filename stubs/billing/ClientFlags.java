// Stand-in for Play Billing's service feature flags (not served here): whether the service takes pending
// purchases for one-time products and for subscriptions. The local service claims neither.
package billing;

public final class ClientFlags {
    public boolean pendingInApp;
    public boolean pendingSubs;
}
