/*
 * Checks app update info from Play Core and, when it qualifies, starts an immediate update flow
 * through the activity's appUpdateManager, with the outcome delivered to the activity's
 * updateFlowLauncher. Mode 0 starts the flow only when a new update is available and immediate
 * updates are allowed. Any other mode starts it when a developer-triggered update is already in
 * progress. invoke is the Function1 entry point and passes its single argument, which must be an
 * AppUpdateInfo, to handleUpdateInfo.
 */
package app.bluetooth.scan;

import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppUpdateListener extends Lambda implements Function1 {
    /**
     * 0 selects the new-update check; every other value selects the in-progress check.
     */
    public final int mode;
    public final MainActivity activity;

    public AppUpdateListener(MainActivity mainActivity, int mode) {
        // Declares an arity of one for the Function1 contract.
        super(1);
        this.mode = mode;
        this.activity = mainActivity;
    }

    public final void handleUpdateInfo(AppUpdateInfo appUpdateResult) {
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                // The second check requires the immediate update type to be allowed before the flow
                // starts.
                if (appUpdateResult.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateResult.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {
                        // The activity must assign appUpdateManager before this runs, or the throw
                        // lands in the catch below and is only printed.
                        if (mainActivity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        // Result goes to the activity's updateFlowLauncher, so that launcher also
                        // receives the update flow's outcome.
                        mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateResult, mainActivity.updateFlowLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // No update, or immediate type not allowed: nothing happens.
                return;
            default:
                // Unlike mode 0, there is no options check here.
                if (appUpdateResult.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        if (mainActivity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateResult, mainActivity.updateFlowLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches delegate the same way, since handleUpdateInfo switches on mode itself; a
        // non-AppUpdateInfo argument fails with ClassCastException here.
        switch (this.mode) {
            case 0:
                handleUpdateInfo((AppUpdateInfo) obj);
                return unit;
            default:
                handleUpdateInfo((AppUpdateInfo) obj);
                return unit;
        }
    }
}
