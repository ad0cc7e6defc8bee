// Stand-in for Firebase Installations' stored entry (not served here), for ActionRunnable's unreachable branches.
package store;

public abstract class InstallationEntry {
    public RegistrationStatus status;
    public String id;
}
