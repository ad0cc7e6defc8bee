package com.fenvilor.bluetooth.finder.pair.device.activities;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.callback.BackPressCallback;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.ads.InterstitialManager;
import app.ads.banner.AdBanner;
import app.billing.ScanEventSink;
import app.bluetooth.scan.AppUpdateListener;
import app.bluetooth.scan.CallbackForwarder;
import app.bluetooth.scan.DismissOrOpenClickListener;
import app.bluetooth.scan.ExitDialogClickListener;
import app.bluetooth.scan.DispatchClickListener;
import app.bluetooth.scan.MainFeatureLauncher;
import app.bluetooth.scan.RatingChangeListener;
import app.bluetooth.scan.UiCountdownTimer;
import app.prefs.AdState;
import event.ScanEvent;
import nativeads.NativeAdLoader;

/**
 * The hub after start-up: the Bluetooth state with its enable request, the seven features (each
 * opened through the interstitial by MainFeatureLauncher's target), settings, the premium offer,
 * the in-app update check, and the exit dialog on back.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The enable request's result reaches MainFeatureLauncher with this target, 0, the same value
     * openTarget uses for manual connect.
     */
    public static final int DEFAULT_STATE = 0;

    /** The feature rows, indexed by MainFeatureLauncher's target. */
    private static final int[] FEATURE_IDS = {R.id.tv_manual_connect_id, R.id.tv_bluetooth_info_id,
            R.id.tv_device_info_id, R.id.tv_tethering_id, R.id.tv_scan_devices_id,
            R.id.tv_paired_devices_id, R.id.tv_find_device_id};

    /** What the features that use the radio need: scan and connect from API 31, location before. */
    private static final String[] BLUETOOTH_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}
            : new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    public AdState prefHelper;
    public BluetoothAdapter bluetoothAdapter;
    public AppUpdateManager appUpdateManager;
    public ScanEventSink premiumHelper;
    /**
     * Holds the latest exit dialog; each showExitDialog replaces it.
     */
    public Dialog dialog;
    public TextView bluetoothStateText;
    public Button enableButton;
    /** The target to open once the permissions are granted; -1 means the enable request. */
    public int pendingTarget = -1;

    /** Carries the in-app update flow; its outcome needs no handling here. */
    public final ActivityResultLauncher<IntentSenderRequest> updateFlowLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            });
    /**
     * Launchers are registered in field initializers because the Activity Result API requires
     * registration before the activity is started.
     */
    public final ActivityResultLauncher<Intent> enableLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainFeatureLauncher(this, DEFAULT_STATE));
    public final ActivityResultLauncher<String[]> bluetoothPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                // The granted map is ignored and the permissions are checked again, so a partial
                // grant counts as a refusal. When all are granted, pendingTarget picks what to
                // resume.
                if (!hasBluetoothPermissions()) {
                    showPermissionDialog();
                } else if (pendingTarget < 0) {
                    requestBluetoothOn();
                } else {
                    openTarget(pendingTarget);
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefHelper = AdState.getInstance(this);
        // Reaching the main screen ends the first run: the splash now comes straight here.
        AdState.prefs.edit().putBoolean("getIsFirstTimeInstalled", false).apply();
        // getAdapter returns null on a device without Bluetooth. onResume then shows the off
        // state, and openTarget skips the enable step.
        bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        premiumHelper = new ScanEventSink(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 5));

        bluetoothStateText = findViewById(R.id.tv_bluetooth_state_id);
        enableButton = findViewById(R.id.btn_enable_bluetooth_id);
        enableButton.setOnClickListener(this);
        findViewById(R.id.iv_settings_id).setOnClickListener(this);
        for (int id : FEATURE_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        View premiumIcon = findViewById(R.id.iv_premium_icon);
        premiumIcon.setOnClickListener(this);
        // Premium users get neither the icon nor the countdown; non-premium users see the icon
        // only when canShowPremiumIcon allows it.
        if (!AdState.isPremium()) {
            if (AdState.canShowPremiumIcon()) {
                premiumIcon.setVisibility(View.VISIBLE);
            }
            new UiCountdownTimer(this).start();
        }

        // The banner and the native ad are exclusive, as on the scan screen.
        if (AdState.getBoolean("setIsBannerAdShow", false)) {
            AdBanner.loadBanner(this, findViewById(R.id.banner_frame_id), getString(R.string.banner_ad_id), false);
        } else if (AdState.isNativeEnabled()) {
            new NativeAdLoader(14, 0).loadNativeAd(this, findViewById(R.id.native_frame_id), false, false);
        }

        // A test may set its own manager before the check runs.
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
        }
        // appUpdateManager is set by this point, and onResume relies on that because it has no
        // null check.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CallbackForwarder(0, new AppUpdateListener(this, 0)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so a change made in the system settings shows when the user
        // returns.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            showBluetoothEnabled();
        } else {
            showBluetoothDisabled();
        }
        // Resumes an update that was started and left before it finished.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CallbackForwarder(1, new AppUpdateListener(this, 1)));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_settings_id) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.iv_premium_icon) {
            premiumHelper.showPremiumDialog(this, new ScanEvent(14));
        } else if (id == R.id.btn_enable_bluetooth_id) {
            requestBluetoothOn();
        } else {
            // A row's index in FEATURE_IDS is its target. Reordering the array moves rows between
            // features and changes which of them get openTarget's radio checks.
            for (int target = 0; target < FEATURE_IDS.length; target++) {
                if (FEATURE_IDS[target] == id) {
                    openTarget(target);
                }
            }
        }
    }

    public final void showBluetoothEnabled() {
        bluetoothStateText.setText(R.string.bluetooth_on);
        enableButton.setVisibility(View.GONE);
    }

    public final void showBluetoothDisabled() {
        bluetoothStateText.setText(R.string.bluetooth_off);
        enableButton.setVisibility(View.VISIBLE);
    }

    /** Opens a feature named by the exit dialog: "device_finder", or else manual connect. */
    public final void openFeature(String feature) {
        // Calling equals on the literal means a null feature opens manual connect rather than
        // throwing.
        openTarget("device_finder".equals(feature) ? 6 : 0);
    }

    /**
     * Opens a MainFeatureLauncher target through the interstitial. The features that use the radio
     * (manual connect 0, scan 4, paired devices 5, find my device 6) first get the permissions and
     * the radio turned on.
     */
    public final void openTarget(int target) {
        // Targets 1 to 3 (Bluetooth info, device info, tethering) skip both checks.
        if (target == 0 || target >= 4) {
            if (!hasBluetoothPermissions()) {
                // Stored so the permission callback opens this same target once the permissions
                // are granted.
                pendingTarget = target;
                bluetoothPermissionLauncher.launch(BLUETOOTH_PERMISSIONS);
                return;
            }
            // With the radio off, the feature is not opened from here; the enable result goes to
            // MainFeatureLauncher with target 0. A null adapter skips this step and goes straight
            // to the interstitial.
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                requestBluetoothOn();
                return;
            }
        }
        InterstitialManager.getInstance().showIfNeeded(this, new MainFeatureLauncher(this, target), true);
    }

    /** Asks the system to turn Bluetooth on; the result goes to MainFeatureLauncher. */
    public final void requestBluetoothOn() {
        if (!hasBluetoothPermissions()) {
            // Reset to -1 so the permission callback continues with the enable request, not with a
            // target left over from an earlier refusal.
            pendingTarget = -1;
            bluetoothPermissionLauncher.launch(BLUETOOTH_PERMISSIONS);
            return;
        }
        // From API 31, ACTION_REQUEST_ENABLE needs BLUETOOTH_CONNECT, which is why the permissions
        // are checked first.
        enableLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    public final boolean hasBluetoothPermissions() {
        // Every permission must be granted; a single refusal returns false.
        for (String permission : BLUETOOTH_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void showExitDialog() {
        dialog = newDialog(R.layout.exit_dialog);
        dialog.findViewById(R.id.btn_exit_id).setOnClickListener(new ExitDialogClickListener(this, 0));
        dialog.findViewById(R.id.btn_cancel_id).setOnClickListener(new ExitDialogClickListener(this, 1));
        dialog.findViewById(R.id.btn_rate_id).setOnClickListener(new ExitDialogClickListener(this, 2));
        dialog.findViewById(R.id.tv_exit_find_device_id).setOnClickListener(new ExitDialogClickListener(this, 3));
        dialog.findViewById(R.id.tv_exit_manual_connect_id).setOnClickListener(new ExitDialogClickListener(this, 4));
        ((RatingBar) dialog.findViewById(R.id.rating_bar_id)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        dialog.show();
    }

    /** Shown when a Bluetooth permission is refused: the app's settings page, or cancel. */
    public final void showPermissionDialog() {
        Dialog permissionDialog = newDialog(R.layout.permission_dialog);
        permissionDialog.findViewById(R.id.btn_settings_id).setOnClickListener(new DismissOrOpenClickListener(this, 1, permissionDialog));
        permissionDialog.findViewById(R.id.btn_cancel_id).setOnClickListener(new DispatchClickListener(permissionDialog, 3));
        permissionDialog.show();
    }

    private Dialog newDialog(int layoutId) {
        Dialog newDialog = new Dialog(this);
        // requestWindowFeature must run before setContentView, or the dialog throws.
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(layoutId);
        return newDialog;
    }
}
