// Stand-in for Firebase Installations' registration status (not served here), for ActionRunnable's unreachable branches.
package store;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
