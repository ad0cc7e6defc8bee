// Stand-in for Firebase Installations' exception (not served here), for ActionRunnable's unreachable branches.
package app.task;

public final class InstallationsException extends Exception {
}
