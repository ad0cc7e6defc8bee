/*
 * Runs a Bluetooth discovery scan for one device type and shows the found devices in a list with a
 * running count. onCreate wires the views, puts the "deviceType" extra in the toolbar and
 * registers a discovery receiver and a bond-state receiver, both built with this activity. When
 * the permission check passes, it also starts discovery. If discovery fails to start, the user is
 * asked to turn GPS on. When awaitingLocationCheck is set, the next onResume checks GPS again and
 * either prompts again or restarts the scan. onPause cancels a running discovery and onDestroy
 * unregisters both receivers.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.callback.BackPressCallback
import androidx.recyclerview.widget.RecyclerView

import helpers.AnalyticsHelper

import com.fenvilor.bluetooth.finder.pair.device.R

import app.bluetooth.scan.BltSingleDeviceCallbacks
import app.bluetooth.scan.BltSingleDeviceReceiver
import app.bluetooth.scan.CancelClickListener
import app.bluetooth.scan.LocationSettingsClickListener
import app.bluetooth.scan.UiCountdownTimer

import app.bluetooth.list.DeviceListAdapter

import app.dialog.RefreshDialogFragment

import app.billing.ScanEventSink

import event.ScanEvent

import app.prefs.AdState

import nativeads.NativeAdLoader

class BltSingleDeviceScanActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var toolbarText: TextView
    lateinit var scanningStatus: TextView
    lateinit var deviceFoundNumber: TextView
    lateinit var noDeviceFound: ConstraintLayout
    lateinit var recyclerView: RecyclerView
    lateinit var premiumIcon: ImageView
    lateinit var blinkImage: ImageView
    lateinit var blinkAnimation: Animation
    @JvmField
    var deviceType = ""
    var bluetoothAdapter: BluetoothAdapter? = null
    @JvmField
    val deviceList: ArrayList<BluetoothDevice> = ArrayList()
    @JvmField
    var listAdapter: DeviceListAdapter? = null
    /**
     * Read once in onResume and reset to false before GPS is checked, so one return to the
     * activity triggers at most one check.
     */
    var awaitingLocationCheck = false
    private lateinit var prefHelper: AdState
    val backCallback = BackPressCallback(this, 3)
    @JvmField
    var scanEventSink: ScanEventSink? = null
    /**
     * Starts true and turns false the first time a non-zero count is shown to a non-premium user,
     * so UiCountdownTimer starts at most once per activity instance; for premium users it stays
     * true and no timer starts.
     */
    var adPending = true
    companion object {
        const val DEFAULT_STATE = 0
    }
    fun getPrefHelper(): AdState {
        return prefHelper
    }

    /**
     * A count of 0 clears the text rather than showing "0". A count of 3 shows "3 " followed by
     * the devices_found string.
     */
    fun updateDeviceCount(count: Int) {
        if (count == 0) {
            deviceFoundNumber.text = ""
        } else {
            if (adPending) {
                if (!getPrefHelper().isPremiumUser()) {
                    adPending = false
                    UiCountdownTimer(this, 0).start()
                }
            }
            deviceFoundNumber.text = count.toString() + " " + getString(R.string.devices_found)
        }
    }
    /**
     * The two instances differ only in their second argument. This one is registered in onCreate
     * for adapter state, found-device and discovery start/finish actions, and only when the
     * permission check there passes.
     */
    val discoveryReceiver = BltSingleDeviceReceiver(this, 1)
    /**
     * Registered for bond-state changes in onCreate with no permission check.
     */
    val bondStateReceiver = BltSingleDeviceReceiver(this, 0)
    @SuppressLint("MissingPermission")
    fun startDiscovery() {
        // On Android 12 and later without BLUETOOTH_CONNECT this returns silently, so no GPS
        // prompt appears in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) return
        // A null adapter counts as a failed start and leads to the GPS prompt.
        val started = bluetoothAdapter?.startDiscovery() ?: false
        if (!started) {
            // When the start fails while a discovery is already running, that discovery is
            // cancelled before the prompt.
            if (bluetoothAdapter?.isDiscovering == true) bluetoothAdapter?.cancelDiscovery()
            promptEnableGps()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_scanner)
        // A missing extra or a null value leaves deviceType empty, and the toolbar title then
        // shows nothing.
        intent?.extras?.let { deviceType = it.getString("deviceType", "").orEmpty() }
        prefHelper = AdState.getInstance(this)
        onBackPressedDispatcher.addCallback(this, backCallback)
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        scanEventSink = ScanEventSink(this)
        premiumIcon = findViewById(R.id.iv_premium_icon)
        toolbarText = findViewById(R.id.tv_toolbar_txt_id)
        scanningStatus = findViewById(R.id.tv_scanning_id)
        deviceFoundNumber = findViewById(R.id.tv_device_find_counter_id)
        noDeviceFound = findViewById(R.id.cl_no_data_found)
        recyclerView = findViewById(R.id.rv_scan_blt_id)
        blinkImage = findViewById(R.id.iv_anim_img)
        premiumIcon.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right_icon_id).setOnClickListener(this)
        findViewById<Button>(R.id.btn_refresh_id).setOnClickListener(this)

        // Non-premium users see the premium icon only when the remote-config flag allows it.
        // Premium users never see it.
        if (!getPrefHelper().isPremiumUser()) {
            if (getPrefHelper().isRemoteConfigShowPremiumBtn()) premiumIcon.visibility = View.VISIBLE else premiumIcon.visibility = View.GONE
        } else {
            premiumIcon.visibility = View.GONE
        }


        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_anim2)
        val adNativeFrame: FrameLayout = findViewById(R.id.native_frame_id)
        // When native ads are disabled, the ad frame is hidden so it takes no layout space.
        if (getPrefHelper().isNativeEnabled()) {
            val nativeAdLoader = NativeAdLoader(14, 0)
            nativeAdLoader.loadNativeAd(this,adNativeFrame,false,false)
        } else {
            adNativeFrame.visibility = View.GONE
        }
        toolbarText.text = deviceType
        listAdapter = DeviceListAdapter(this, 1)
        recyclerView.adapter = listAdapter
        // Registration and the first discovery run only below Android 12 or when BLUETOOTH_CONNECT
        // is granted. Any exception here is swallowed, which is why onDestroy wraps that
        // receiver's unregister call in try.
        try {
            //Register Broadcast Receivers
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED ) {
                val filter = IntentFilter()
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                filter.addAction(BluetoothDevice.ACTION_FOUND)
                filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                registerReceiver(discoveryReceiver, filter)
                startDiscovery()
            }
        } catch (_: Exception) {}

        // This receiver is registered on every path, so onDestroy unregisters it without a try.
        val bondFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        registerReceiver(bondStateReceiver, bondFilter)
        // POST_NOTIFICATIONS Android 13+
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),1)
            }
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            // The left toolbar icon goes through the same callback that is registered for the
            // system back action.
            R.id.iv_left_icon_id -> backCallback.handleOnBackPressed()
            R.id.btn_refresh_id -> {
                AnalyticsHelper.logEvent(this, "refresh_manual_btn_")
                restartScan()
            }
            R.id.iv_premium_icon -> {
                scanEventSink?.showPremiumDialog(this, ScanEvent(5))
                AnalyticsHelper.logEvent(this, "premium_btn_single")
            }
            R.id.iv_right_icon_id -> {
                AnalyticsHelper.logEvent(this,"show_refresh_manual_dg")
                // The refresh dialog gets a callbacks object bound to this activity and is shown
                // with an empty tag.
                RefreshDialogFragment(BltSingleDeviceCallbacks(this)).show(supportFragmentManager, "")
            }
        }
    }
    override fun onDestroy() {
        unregisterReceiver(bondStateReceiver)
        try { unregisterReceiver(discoveryReceiver) } catch (_: Exception) {}
        super.onDestroy()
    }
    override fun onPause() {
        try {
            if (bluetoothAdapter != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    // discovery cannot be cancelled without BLUETOOTH_CONNECT
                } else {
                    // Cancelling on pause keeps discovery from running while the screen is not in
                    // front; onResume does not restart it unless a location check is pending.
                    if (bluetoothAdapter!!.isDiscovering) bluetoothAdapter!!.cancelDiscovery()
                }
            }
        } catch (_: Exception) {}
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        if (awaitingLocationCheck) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            awaitingLocationCheck = false
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                promptEnableGps()
            } else {
                restartScan()
            }
        }
    }
    /**
     * The dialog appears only when the GPS provider is off. With GPS on this does nothing, so a
     * failed discovery start then shows no message.
     */
    fun promptEnableGps() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder(this).apply {
                setMessage(getString(R.string.enable_gps_detail))
                // Not cancelable, so the dialog is closed only through one of its two buttons.
                setCancelable(false)
                setPositiveButton(getString(R.string.enable), LocationSettingsClickListener(this@BltSingleDeviceScanActivity, 1))
                setNegativeButton(getString(R.string.cancel), CancelClickListener(1))
            }.show()
        }
    }
    /**
     * Clears both device lists and then calls updateDeviceCount(0), which blanks the counter
     * before discovery starts again.
     */
    fun restartScan() {
        listAdapter?.clearDevices()
        deviceList.clear()
        updateDeviceCount(deviceList.size)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) return
        startDiscovery()
    }
}
