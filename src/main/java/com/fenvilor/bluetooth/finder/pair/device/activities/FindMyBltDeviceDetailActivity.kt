/*
 * Shows one Bluetooth device's details, read from intent extras, and lets the user rate a find,
 * start pairing or open a premium offer. onCreate binds the views, fills them from the extras,
 * picks a banner ad, a native ad or no ad for the bottom container, and, when allowed, registers
 * DeviceDistanceReceiver for adapter state and discovery broadcasts before starting discovery on
 * the IO dispatcher. The receiver and the discovery coroutines are constructed with this activity.
 * The public fields and the static updateDistanceViews make the distance state reachable from
 * outside the class. onPause cancels discovery off the main thread, and onDestroy unregisters the
 * receiver.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import app.callback.BackPressCallback

import helpers.AnalyticsHelper

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import com.github.anastr.speedviewlib.ImageSpeedometer
import com.fenvilor.bluetooth.finder.pair.device.R

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import devicedetail.DeviceDistanceReceiver

import app.bluetooth.scan.CancelDiscoveryCoroutine
import app.bluetooth.scan.DismissOrOpenClickListener
import app.bluetooth.scan.FeedbackRatingListener
import devicedetail.StartDiscoveryCoroutine

import app.ads.banner.AdBanner

import kotlinx.coroutines.launch

import app.billing.ScanEventSink

import event.ScanEvent

import app.prefs.AdState

import nativeads.NativeAdLoader

/**
 * One onClick handles every tap by switching on the view id; onCreate registers it for four views:
 * the premium icon, the back icon, the found button and the pair text.
 */
class FindMyBltDeviceDetailActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var yourDeviceText: TextView
    lateinit var awayFromText: TextView
    lateinit var premiumIcon: ImageView
    lateinit var nameText: TextView
    lateinit var classText: TextView
    lateinit var rssiText: TextView
    lateinit var loadingBar: ProgressBar
    lateinit var speedometer: ImageSpeedometer
    lateinit var clickToPair: TextView
    /**
     * Stays null until onCreate, so every use goes through a safe call.
     */
    var premiumManager: ScanEventSink? = null
    /**
     * Null when the Bluetooth service has no adapter; onPause then skips cancelling discovery.
     */
    @JvmField var bluetoothAdapter: BluetoothAdapter? = null
    lateinit var prefHelper: AdState
    var bluetoothDevice: BluetoothDevice? = null
    /**
     * These strings stay empty when the launching intent has no extras or lacks a key.
     */
    var deviceName: String = ""
    var deviceAddress: String = ""
    var distanceInMeter: String = ""
    var distanceInRssi: String = ""
    var deviceType: String = ""
    /**
     * A missing extra leaves 1.0, which setSpeedometerByDistance shows as 8.9 because 1.0 is at
     * least 0.8 and below 1.2.
     */
    var distanceValue: Double = 1.0

    /**
     * Both are built with this at construction, before onCreate, and the same receiver instance is
     * later registered and unregistered.
     */
    private val backCallback = BackPressCallback(this, 4)
    private val bluetoothReceiver = DeviceDistanceReceiver(this, 4)

    companion object {
        // Passed as the last argument to DismissOrOpenClickListener and to NativeAdLoader.
        const val defaultFlags = 0

        @JvmStatic
        fun updateDistanceViews(activity: FindMyBltDeviceDetailActivity) {
            // The views are lateinit, so this only works after onCreate has bound them; with
            // distanceInMeter "2.5" the label reads "2.5" followed by the away_from_you text.
            val distanceStr = "${activity.distanceInMeter} ${activity.getString(R.string.away_from_you)}"
            activity.awayFromText.text = distanceStr
            activity.rssiText.text = activity.distanceInRssi.toString()
        }
    }

    /**
     * With premium enabled and not purchased, the first tap shows the dialog, sends the event and
     * clears this flag; the next tap sets it again and shows the dialog without the event, so the
     * event goes out on every other tap. Otherwise the flag stays true and only the dialog shows.
     */
    var foundDialogShown: Boolean = true

    /**
     * Builds and inflates a new dialog on every call, so nothing is reused between taps.
     */
    fun showFoundDeviceDialog() {
        val foundDialogBuilder = AlertDialog.Builder(this)
        val foundDialogLayout = LayoutInflater.from(this).inflate(R.layout.found_device_dialog, null)
        val foundDialog: AlertDialog = foundDialogBuilder.create()

        // The view is set after create() but before show(), and the listeners below are looked up
        // in that same inflated layout.
        foundDialog.setView(foundDialogLayout)

        val dismissBtn: Button = foundDialogLayout.findViewById(R.id.btn_not_now)
        val feedbackRatingBar = foundDialogLayout.findViewById<RatingBar>(R.id.rating_bar_id)
        // Both listeners receive the dialog instance along with the activity.
        feedbackRatingBar.onRatingBarChangeListener = FeedbackRatingListener(this, foundDialog)
        dismissBtn.setOnClickListener(DismissOrOpenClickListener(this, defaultFlags, foundDialog))

        foundDialog.setCancelable(true)
        foundDialog.setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        foundDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        foundDialog.show()
    }

    fun startDiscovery() {
        // On API 31 and up, a BLUETOOTH_CONNECT check that is not 0 (PERMISSION_GRANTED) makes
        // this return silently; older versions have no runtime check here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                this,
                "android.permission.BLUETOOTH_CONNECT"
            ) != 0
        ) {
            return
        } else {
            // lifecycleScope cancels the coroutine when the activity is destroyed; the IO
            // dispatcher keeps discovery work off the main thread.
            lifecycleScope
                .launch(Dispatchers.IO, block = StartDiscoveryCoroutine(this))
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Goes through the same callback that onCreate registers with the back dispatcher, so
            // the icon and the system back act the same way.
            R.id.iv_left_icon_id -> backCallback.handleOnBackPressed()

            R.id.btn_found_it_id -> {
                AnalyticsHelper.logEvent(this, "i_found_device")
                if (foundDialogShown) {
                    showFoundDeviceDialog()

                    if (prefHelper.isPremiumEnabled() && !prefHelper.isPurchased()) {
                        premiumManager?.send(this, ScanEvent(8))
                        foundDialogShown = false
                    }
                } else {
                    foundDialogShown = true
                    showFoundDeviceDialog()
                }
            }

            R.id.tv_pair_id -> {
                AnalyticsHelper.logEvent(this, "pair_with_found_device")
                // The event is logged first; when bluetoothDevice is null nothing more happens.
                bluetoothDevice?.let { device ->
                    val pairingMsg = getString(R.string.pairing)
                    AnalyticsHelper.showToast(this, pairingMsg)
                    // Start pairing by calling createBond reflectively
                    try {
                        val method = device.javaClass.getMethod("createBond")
                        method.invoke(device)
                    } catch (e: Exception) {
                        // A failed call is only printed, and the pairing toast has already been
                        // shown.
                        e.printStackTrace()
                    }
                }
            }

            R.id.iv_premium_icon -> {
                premiumManager?.send(this, ScanEvent(9))
                AnalyticsHelper.logEvent(this, "premium_btn_device_detail")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById, and the views must be bound before the
        // extras are written into them below.
        setContentView(R.layout.activity_find_my_blt_device_detail)

        premiumIcon = findViewById(R.id.iv_premium_icon)
        yourDeviceText = findViewById(R.id.tv_your_device_id)
        awayFromText = findViewById(R.id.tv_meter_away_id)
        nameText = findViewById(R.id.tv_name_id)
        classText = findViewById(R.id.tv_class_id)
        rssiText = findViewById(R.id.tv_rssi_id)
        loadingBar = findViewById(R.id.pb_loading_id)
        speedometer = findViewById(R.id.imageSpeedometer)
        clickToPair = findViewById(R.id.tv_pair_id)

        premiumIcon.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<Button>(R.id.btn_found_it_id).setOnClickListener(this)
        clickToPair.setOnClickListener(this)

        // The system service is cast to BluetoothManager; its adapter can be null on hardware
        // without Bluetooth.
        bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        prefHelper = AdState.getInstance(this)
        onBackPressedDispatcher.addCallback(this, backCallback)
        premiumManager = ScanEventSink(this)

        // Missing keys fall back to an empty string, or to 1.0 for the distance value.
        intent?.extras?.let { extras ->
            deviceName = extras.getString("deviceName", "")
            deviceAddress = extras.getString("deviceAddress", "")
            distanceInMeter = extras.getString("deviceDistanceInMeter", "")
            distanceInRssi = extras.getString("deviceDistanceInRssi", "")
            deviceType = extras.getString("deviceType", "")
            distanceValue = extras.getDouble("deviceDistanceValue", 1.0)
        }

        val adContainer: FrameLayout = findViewById(R.id.banner_frame_id)
        // The banner preference wins over the native ad; if neither applies, the container is
        // hidden.
        if (prefHelper.prefs.getBoolean("setIsBannerAdShow", false)) {
            AdBanner.loadBanner(this, adContainer, getString(R.string.banner_ad_id), true)
        } else {
            if (prefHelper.isNativeEnabled()) {
                NativeAdLoader(14, defaultFlags).loadNativeAd(this, adContainer, false, false)
            } else {
                adContainer.visibility = View.GONE
            }
        }

        findViewById<ImageView>(R.id.iv_right_icon_id).visibility = View.GONE
        val toolbarTitle = findViewById<TextView>(R.id.tv_toolbar_txt_id)

        // Only the exact string "Unknown" gets the generic title; any other name, empty included,
        // is appended to the finding text.
        if (deviceName == "Unknown") {
            toolbarTitle.text = getString(R.string.finding_device)
        } else {
            toolbarTitle.text = "${getString(R.string.finding)} $deviceName"
        }

        yourDeviceText.text = "${getString(R.string.your_device_is)} $deviceName"
        awayFromText.text = "$distanceInMeter ${getString(R.string.away_from_you)}"
        nameText.text = deviceName
        classText.text = deviceType
        rssiText.text = distanceInRssi
        setSpeedometerByDistance(distanceValue)

        // Uses the same permission gate as startDiscovery; without it no receiver is registered,
        // discovery never starts and the views keep the values from the extras.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0) {
            val filter = IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            }
            registerReceiver(bluetoothReceiver, filter)
            startDiscovery()
        }

        // Uses the same premium-enabled and not-purchased test as the found-button branch in
        // onClick.
        if (!prefHelper.isPurchased() && prefHelper.isPremiumEnabled()) {
            premiumIcon.setVisibility(View.VISIBLE)
        } else {
            premiumIcon.setVisibility(View.GONE)
        }
    }

    override fun onDestroy() {
        // The receiver may never have been registered when the permission was missing, so the
        // exception from unregistering it is swallowed.
        try {
            unregisterReceiver(bluetoothReceiver)
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Discovery is cancelled only when an adapter exists and, on API 31 and up, the connect
        // permission is granted.
        if (bluetoothAdapter != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.BLUETOOTH_CONNECT"
                ) == 0
            ) {
                lifecycleScope
                    .launch(Dispatchers.IO, block = CancelDiscoveryCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        // The cancel coroutine is launched before super.onPause, while the lifecycle scope is
        // still active.
        super.onPause()
    }

    // Closer devices give a higher speedometer reading
    fun setSpeedometerByDistance(distance: Double) {
        when {
            // Buckets are checked from smallest up and the first match wins, so each branch covers
            // [previous bound, bound). For example, distance = 1.0 falls past 0.8 and lands under
            // 1.2, giving 8.9; anything 20.0 or more, NaN included, reaches the else branch and
            // shows 1.0.
            distance < 0.3 -> speedometer.setSpeedAt(9.4f)
            distance < 0.5 -> speedometer.setSpeedAt(9.2f)
            distance < 0.8 -> speedometer.setSpeedAt(9.0f)
            distance < 1.2 -> speedometer.setSpeedAt(8.9f)
            distance < 1.5 -> speedometer.setSpeedAt(8.5f)
            distance < 1.8 -> speedometer.setSpeedAt(8.1f)
            distance < 2.3 -> speedometer.setSpeedAt(7.9f)
            distance < 3.2 -> speedometer.setSpeedAt(6.9f)
            distance < 5.2 -> speedometer.setSpeedAt(5.5f)
            distance < 7.2 -> speedometer.setSpeedAt(5.0f)
            distance < 9.2 -> speedometer.setSpeedAt(4.0f)
            distance < 12.0 -> speedometer.setSpeedAt(3.5f)
            distance < 16.0 -> speedometer.setSpeedAt(3.0f)
            distance < 20.0 -> speedometer.setSpeedAt(2.0f)
            else -> speedometer.setSpeedAt(1.0f)
        }
    }
}
