// Stand-in for Firebase Installations (not served here): bare types for ActionRunnable's unreachable
// installation branches (nothing builds an ActionRunnable).
package app.task;

import com.google.firebase.FirebaseApp;

import java.util.Collection;

import store.InstallationEntry;

public abstract class Installations {
    public static final Object lock = new Object();
    public FirebaseApp app;
    public Store persistedStore;
    public RefreshPolicy refreshPolicy;
    public Collection idListeners;
    public String cachedId;

    public abstract void updateRegistration(boolean forceRefresh);

    public abstract InstallationEntry register(InstallationEntry entry) throws InstallationsException;

    public abstract InstallationEntry refreshToken(InstallationEntry entry) throws InstallationsException;

    public abstract void notifyError(Exception error);

    public abstract void notifyResult(InstallationEntry entry);

    public interface Store {
        InstallationEntry readEntry();

        void writeEntry(InstallationEntry entry);
    }

    public interface RefreshPolicy {
        boolean needsRefresh(InstallationEntry entry);
    }
}
