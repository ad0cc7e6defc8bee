// Stand-in for Firebase's cross-process lock (not served here), for ActionRunnable's unreachable branches: it takes
// no lock.
package util;

import android.content.Context;

public final class ProcessLock {
    public static ProcessLock acquire(Context context) {
        return null;
    }

    public void release() {
    }
}
