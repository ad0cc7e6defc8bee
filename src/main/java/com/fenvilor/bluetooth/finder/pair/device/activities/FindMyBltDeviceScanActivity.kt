/*
 * Runs classic Bluetooth discovery and lists the found devices, with native ads, a premium entry
 * point and refresh actions around it. onCreate binds the views, registers one receiver for
 * adapter state and discovery broadcasts and another for bond-state changes, then starts discovery
 * when the Bluetooth permission check passes. Discovery is cancelled in onPause; onResume starts a
 * fresh scan only when waitingForGps is set and the GPS provider is on. A failed discovery start
 * leads to the enable-GPS dialog, and the refresh button and refresh dialog hand control to
 * ScanCallbacks.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialManager
import helpers.AnalyticsHelper
import app.billing.ScanEventSink
import com.fenvilor.bluetooth.finder.pair.device.R
import app.bluetooth.list.DeviceListAdapter
import app.dialog.RefreshDialogFragment
import event.ScanEvent
import nativeads.NativeAdLoader
import app.bluetooth.scan.BasePreferenceActivity
import app.bluetooth.scan.BluetoothEventReceiver
import app.bluetooth.scan.CancelClickListener
import app.bluetooth.scan.LocationSettingsClickListener
import app.bluetooth.scan.ScanCallbacks

class FindMyBltDeviceScanActivity : BasePreferenceActivity(), View.OnClickListener {

    /**
     * Nullable because BluetoothManager.adapter is null on hardware without Bluetooth; every use
     * goes through a safe call, so a null adapter means discovery never starts.
     */
    var bluetoothAdapter: BluetoothAdapter? = null
    @JvmField var adapter: DeviceListAdapter? = null
    @JvmField var scanEventSink: ScanEventSink? = null
    lateinit var toolbarText: TextView
    lateinit var premiumIcon: ImageView
    lateinit var scanningStatus: TextView
    lateinit var deviceFoundNumber: TextView
    lateinit var noDeviceFound: ConstraintLayout
    lateinit var recyclerView: RecyclerView
    lateinit var blinkImage: ImageView
    lateinit var blinkAnimation: Animation
    /**
     * Read and cleared only in onResume; while true, the next resume either shows the GPS dialog
     * or restarts the scan.
     */
    var waitingForGps = false
    @JvmField var pendingAd = true
    /**
     * Cleared together with the list adapter in startScanning, and its size feeds
     * updateDeviceCount.
     */
    @JvmField val deviceList = ArrayList<BluetoothDevice>()

    /**
     * Two separate instances so each can be registered and unregistered on its own: this one only
     * when the permission check in onCreate passes, the bond-state one always.
     */
    val discoveryReceiver = BluetoothEventReceiver(this, 1)
    val bondStateReceiver = BluetoothEventReceiver(this, 0)

    /**
     * Preference helper consulted for the purchase state, the premium-icon flag and the native-ad
     * flag.
     */
    fun adState() = getPrefHelper()

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_my_blt_device_scan)

        bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        scanEventSink = ScanEventSink(this)
        toolbarText = findViewById(R.id.tv_toolbar_txt_id)
        premiumIcon = findViewById(R.id.iv_premium_icon)
        scanningStatus = findViewById(R.id.tv_scanning_id)
        deviceFoundNumber = findViewById(R.id.tv_device_find_counter_id)
        noDeviceFound = findViewById(R.id.cl_no_data_found)
        recyclerView = findViewById(R.id.rv_strength_blt_id)
        blinkImage = findViewById(R.id.iv_anim_img)

        premiumIcon.setOnClickListener(this)
        findViewById<Button>(R.id.btn_refresh_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right_icon_id).setOnClickListener(this)

        // The premium icon shows only when nothing is purchased and the icon flag is enabled;
        // otherwise it is GONE.
        if (!adState().isPurchased()) {
            premiumIcon.visibility = if (adState().isPremiumIconEnabled()) View.VISIBLE else View.GONE
        } else {
            premiumIcon.visibility = View.GONE
        }

        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_anim2)

        val nativeContainer = findViewById<FrameLayout>(R.id.native_frame_id)
        // When native ads are disabled the container is set to GONE, so it takes no layout space.
        if (adState().isNativeEnabled()) {
            val nativeAdLoader = NativeAdLoader(14, 0)
            nativeAdLoader.loadNativeAd(this, nativeContainer, refresh = false, forwardNextActivity = true)
        } else {
            nativeContainer.visibility = View.GONE
        }

        toolbarText.text = getString(R.string.find_my_device)

        adapter = DeviceListAdapter(this, 3)
        recyclerView.adapter = adapter

        try {
            // Before Android 12 (S) BLUETOOTH_CONNECT is not a runtime permission, so older
            // versions count as granted.
            val canScan = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED
            if (canScan) {
                val filter = IntentFilter().apply {
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(BluetoothDevice.ACTION_FOUND)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                }
                // Registered before startDiscovery so the DISCOVERY_STARTED broadcast of this
                // first scan reaches the receiver.
                registerReceiver(discoveryReceiver, filter)
                startDiscovery()
            }
        } catch (_: Exception) {}

        // Registered unconditionally, which is why onDestroy unregisters it without a try block.
        registerReceiver(
            bondStateReceiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )

        // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU), so the request is made only
        // there, with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(bondStateReceiver)
        try {
            // Guarded because this receiver is never registered when the permission check or the
            // try block in onCreate fails, and unregistering an unknown receiver throws.
            unregisterReceiver(discoveryReceiver)
        } catch (_: Exception) {}
        super.onDestroy()
    }

    /**
     * Discovery is cancelled whenever the screen leaves the foreground. onResume restarts it only
     * through startScanning, when the flag is set and GPS is on.
     */
    override fun onPause() {
        pauseScanning()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (waitingForGps) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Cleared before the GPS check, so one pending request triggers at most one dialog or
            // scan.
            waitingForGps = false
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showEnableGpsDialog()
            } else {
                startScanning()
            }
        }
    }

    // ── BLT Scan ─────────────────────────────────────────────────────────────

    @SuppressLint("MissingPermission")
    fun startDiscovery() {
        // && binds tighter than ||, so this reads as (Android 12+ with BLUETOOTH_CONNECT granted)
        // or pre-Android 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
            PackageManager.PERMISSION_GRANTED ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S
        ) {
            // A null adapter yields null, which also fails the != true test, so both a refused
            // start and a missing adapter reach the dialog branch.
            if (bluetoothAdapter?.startDiscovery() != true) {
                if (bluetoothAdapter?.isDiscovering == true) {
                    // Any discovery still running is cancelled before the dialog is offered.
                    bluetoothAdapter?.cancelDiscovery()
                }
                // The dialog itself appears only when the GPS provider is off, so a failure with
                // GPS on shows nothing.
                showEnableGpsDialog()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun pauseScanning() {
        if (bluetoothAdapter != null) {
            // On Android 12+ without BLUETOOTH_CONNECT this returns without cancelling, because
            // cancelDiscovery needs that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
            ) return
            if (bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter?.cancelDiscovery()
            }
        }
    }

    /**
     * Resets the list adapter, the local list and the counter before discovery, so a refresh
     * starts from an empty screen.
     */
    fun startScanning() {
        adapter?.clearDevices()
        deviceList.clear()
        updateDeviceCount(deviceList.size)
        val alreadyGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
            PackageManager.PERMISSION_GRANTED
        // When the permission is missing nothing else happens, leaving the cleared list and an
        // empty counter.
        if (alreadyGranted) {
            startDiscovery()
        }
    }

    // ── UI Updates ───────────────────────────────────────────────────────────

    fun updateDeviceCount(count: Int) {
        // Zero blanks the counter instead of showing "0"; for example count 3 gives "3 " followed
        // by the devices_found string.
        if (count == 0) {
            deviceFoundNumber.text = ""
        } else {
            deviceFoundNumber.text = "$count ${getString(R.string.devices_found)}"
        }
    }

    // ── Dialogs ──────────────────────────────────────────────────────────────

    fun showEnableGpsDialog() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The dialog is built only when GPS is off; it cannot be cancelled, so the user must pick
        // Enable or Cancel.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setMessage(getString(R.string.enable_gps_detail))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.enable), LocationSettingsClickListener(this, 2))
                .setNegativeButton(getString(R.string.cancel), CancelClickListener(2))
                .create().show()
        }
    }

    // ── Click Listener ───────────────────────────────────────────────────────

    override fun onClick(view: View?) {
        // A null view matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.iv_left_icon_id -> onBackPressedDispatcher.onBackPressed()
            R.id.btn_refresh_id -> {
                AnalyticsHelper.logEvent(this, "refresh_from_device_find_scan")
                // The refresh goes through InterstitialManager with ScanCallbacks(this, 0), and
                // the event is logged before the manager is called.
                InterstitialManager.getInstance().showIfNeeded(this, ScanCallbacks(this, 0), true)
            }
            R.id.iv_right_icon_id -> {
                AnalyticsHelper.logEvent(this, "show_refresh_find_dg")
                // Unlike the refresh button, this opens RefreshDialogFragment with
                // ScanCallbacks(this, 1) and is shown with an empty fragment tag.
                RefreshDialogFragment(ScanCallbacks(this, 1)).show(supportFragmentManager, "")
            }
            R.id.iv_premium_icon -> {
                // scanEventSink is set in onCreate, so the safe call only matters if a click
                // arrives before that.
                scanEventSink?.showPremiumDialog(this, ScanEvent(10))
                AnalyticsHelper.logEvent(this, "premium_btn_device_scan")
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
