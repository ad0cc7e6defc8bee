// Stand-in for FirebaseApp (not served here) as ActionRunnable's unreachable installation branches see it.
package core;

import android.content.Context;

public abstract class AppInstance {
    public Context context;

    public abstract void checkNotDeleted();
}
