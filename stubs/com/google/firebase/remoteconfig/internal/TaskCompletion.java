// Stand-in for Firebase Remote Config's "then succeed with no result" steps (not served here; merged, kinds 19 and 20
// alike).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskCompletion implements SuccessContinuation<Object, Object> {
    public TaskCompletion(int kind) {
    }

    @Override
    public Task<Object> then(Object unused) {
        return Tasks.forResult(null);
    }
}
