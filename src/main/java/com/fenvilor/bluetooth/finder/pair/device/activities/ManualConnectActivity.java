package com.fenvilor.bluetooth.finder.pair.device.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import actions.PendingAction;

import adapters.ManualDeviceAdapter;

import app.ads.InterstitialManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenvilor.bluetooth.finder.pair.device.R;

import app.bluetooth.scan.BasePreferenceActivity;
import app.bluetooth.scan.FunctionObserver;
import app.bluetooth.scan.ManualConnectHolder;

import androidx.core.content.ContextCompat;

import app.functions.DeviceCategoryListUpdater;

import androidx.core.graphics.drawable.DrawableCompat;

import helpers.AnalyticsHelper;

import nativeads.NativeAdLoader;

import app.prefs.AdState;

import app.devices.DeviceViewModel;

/**
 * Activity that provides manual Bluetooth device search capabilities.
 * Allows users to manually start device scanning and view discovered devices.
 */
public final class ManualConnectActivity extends BasePreferenceActivity implements View.OnClickListener {
    public Button manualSearchBtn; // Button to initiate manual search
    public RecyclerView manualRecyclerView; // RecyclerView for displaying devices
    public ManualDeviceAdapter adapter; // Adapter for device list
    public DeviceViewModel viewModel; // ViewModel managing device data
    public String selectedDeviceType = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_connect);
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);

        // Initialize UI components
        manualSearchBtn = findViewById(R.id.btn_start_manual_id);
        manualRecyclerView = findViewById(R.id.rv_manual_recycler);
        ImageView toolbarBackBtn = findViewById(R.id.iv_left_icon_id);

        // Set click listeners
        toolbarBackBtn.setOnClickListener(this);
        manualSearchBtn.setOnClickListener(this);

        // Configure ad display based on user preferences
        FrameLayout adContainer = findViewById(R.id.native_frame_id);
        getPrefHelper();
        if (AdState.isNativeEnabled()) {
            new NativeAdLoader(14, 0) // Load native ad
                    .loadNativeAd(this, adContainer, false, false);
        } else {
            adContainer.setVisibility(View.GONE); // Hide ad container
        }

        // UI preparation
        findViewById(R.id.iv_right_icon_id).setVisibility(View.GONE);
        TextView toolBarTitle = findViewById(R.id.tv_toolbar_txt_id);
        toolBarTitle.setText(getString(R.string.manual_connect));

        // Initialize RecyclerView with adapter
        adapter = new ManualDeviceAdapter(this, new ManualConnectHolder(this));
        manualRecyclerView.setAdapter(adapter);

        // Set initial button state
        manualSearchBtn.setClickable(false);
        Drawable drawable = manualSearchBtn.getBackground();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.deactive_btn_color));

        // If the view model or its device list is null, no observer is registered and the screen
        // does not react to device list changes.
        if (viewModel != null && viewModel.deviceList != null) {
            // Observe device list changes
            viewModel.deviceList.observe(this, new FunctionObserver(new DeviceCategoryListUpdater(this, 6)));
        }
    }

    @Override
    public void onClick(View view) {
        // A null view maps to -1, which matches no id, so the click is ignored.
        int viewId = (view != null) ? view.getId() : -1;
        if (viewId == R.id.iv_left_icon_id) {
            backCallback.handleOnBackPressed(); // Navigate back when toolbar back button clicked
        } else if (viewId == R.id.btn_start_manual_id) {
            // The event is logged before the interstitial call, so it is recorded on every tap
            // whether or not an ad then shows.
            AnalyticsHelper.logEvent(this, "start_manual_search");
            InterstitialManager.getInstance().showIfNeeded(
                    this,
                    new PendingAction(this, 3),
                    true
            );
        }
    }
}
