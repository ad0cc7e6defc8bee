/*
 * Carries one relationship validation result from the binder thread to the main thread. There, run
 * passes relation, origin, result and extras unchanged and in the same order to the wrapped
 * CustomTabsCallback.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationRunnable implements Runnable {
    public final Bundle extras;
    public final Uri origin;
    public final int relation;
    public final SessionCallbackStub stub;
    public final boolean result;

    public RelationshipValidationRunnable(SessionCallbackStub sessionCallbackStub, int relation, Uri origin, boolean result, Bundle extras) {
        this.stub = sessionCallbackStub;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.stub.callback.onRelationshipValidationResult(this.relation, this.origin, this.result, this.extras);
    }
}
