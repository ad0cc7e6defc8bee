/*
 * Adapts a Play Services task success callback to a Kotlin Function1, here an AppUpdateListener,
 * so the task's result reaches that listener's invoke.
 */
package app.bluetooth.scan;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackForwarder implements OnSuccessListener<Object> {
    public final int variant;
    public final Function1 function;

    public CallbackForwarder(int variant, AppUpdateListener appUpdateListener) {
        this.variant = variant;
        this.function = appUpdateListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = this.function;
        switch (variant) {
            case 0:
                // Throws if the stored function is null; both variant branches otherwise forward
                // the result unchanged.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
