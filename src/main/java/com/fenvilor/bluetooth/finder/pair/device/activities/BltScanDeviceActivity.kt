/*
 * Runs the Bluetooth device scan screen. onCreate binds views, sets premium-icon and ad visibility
 * from AdState, and registers scanReceiver for adapter-state, device-found and discovery
 * start/finish broadcasts, plus bondReceiver for bond changes. It then calls startScan. When
 * discovery cannot start, showGpsDialog asks for GPS if it is off; while waitingForGps is true,
 * onResume rechecks GPS and either shows that dialog again or calls restartScan. onPause stops any
 * running discovery, and onDestroy unregisters both receivers.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.BackPressCallback
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialManager
import app.ads.banner.AdBanner
import nativeads.NativeAdLoader
import helpers.AnalyticsHelper
import app.bluetooth.list.DeviceListAdapter
import app.bluetooth.scan.BltScanDeviceReceiver
import app.bluetooth.scan.CancelClickListener
import app.bluetooth.scan.LocationSettingsClickListener
import app.bluetooth.scan.BltScanDeviceCallbacks
import app.billing.ScanEventSink
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import app.dialog.RefreshDialogFragment
import event.ScanEvent
import app.prefs.AdState
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenvilor.bluetooth.finder.pair.device.R

class BltScanDeviceActivity : AppCompatActivity(), View.OnClickListener {
    @JvmField
    var bluetoothAdapter: BluetoothAdapter? = null
    @JvmField
    var deviceAdapter: DeviceListAdapter? = null
    /**
     * Found devices, cleared together with deviceAdapter's list in restartScan; its size feeds
     * updateDeviceCount.
     */
    @JvmField
    val devices = ArrayList<BluetoothDevice>()
    lateinit var toolbarText: TextView
    lateinit var scanningStatus: TextView
    lateinit var deviceFoundNumber: TextView
    lateinit var noDeviceFound: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var blinkImage: ImageView
    lateinit var premiumIcon: ImageView
    lateinit var manualSearchLayout: ConstraintLayout
    @JvmField
    var blinkAnimation: Animation? = null
    /**
     * One-shot flag: onResume resets it before acting, so each time it is set it causes at most
     * one GPS recheck.
     */
    @JvmField
    var waitingForGps: Boolean = false
    lateinit var prefHelper: AdState
    @JvmField
    var scanEventSink: ScanEventSink? = null
    /**
     * Registered with onBackPressedDispatcher in onCreate. The toolbar's left icon calls it
     * directly, so the system back gesture and that icon share one behaviour.
     */
    @JvmField
    val backCallback: BackPressCallback = BackPressCallback(this, 2)
    /**
     * A count equal to DEFAULT_COUNT (0) blanks the label; 3 shows "3 " followed by the
     * devices_found string.
     */
    fun updateDeviceCount(count: Int) {
        if (count == DEFAULT_COUNT)
            deviceFoundNumber.text = ""
        else
            deviceFoundNumber.text = count.toString() + " " + getString(R.string.devices_found)
    }


    /**
     * On API 31+ without BLUETOOTH_CONNECT this returns silently, with no dialog and no scan.
     */
    @SuppressLint("MissingPermission")
    fun startScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            != PackageManager.PERMISSION_GRANTED
        ) return

        // A null adapter makes the elvis yield false, so it takes the same failure path as a
        // refused startDiscovery.
        val started = bluetoothAdapter?.startDiscovery() ?: false
        if (!started) {
            if (bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter?.cancelDiscovery()
            }
            // showGpsDialog shows nothing when GPS is already on, so a failed start with GPS
            // enabled leaves no visible prompt.
            showGpsDialog()
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            // The refresh icon logs an event and shows RefreshDialogFragment with an empty tag.
            R.id.iv_right_icon_id -> {
                AnalyticsHelper.logEvent(this, "show_refresh_scan_dg")
                RefreshDialogFragment(
                    BltScanDeviceCallbacks(
                        this,
                        0
                    )
                ).show(supportFragmentManager, "")
            }

            // The manual-search icon and its surrounding layout both lead here;
            // InterstitialManager decides whether an interstitial actually appears.
            R.id.iv_manual_search, R.id.cl_manual_search -> {
                AnalyticsHelper.logEvent(this, "check_manual_from_scan")
                InterstitialManager.getInstance().showIfNeeded(
                    this, BltScanDeviceCallbacks(this,
                        1), true)
            }

            R.id.iv_premium_icon -> {
                scanEventSink?.showPremiumDialog(this, ScanEvent(3))
                AnalyticsHelper.logEvent(this, "premium_btn_scan")
            }

            R.id.iv_left_icon_id -> {
                backCallback.handleOnBackPressed()
            }
        }
    }
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_scanner)
        // prefHelper is lateinit and must be set here, before the premium-icon and ad checks below
        // read it.
        prefHelper= AdState.getInstance(this)
        onBackPressedDispatcher.addCallback(this, backCallback)

        bluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        scanEventSink = ScanEventSink(this)
        premiumIcon = findViewById(R.id.iv_premium_icon)
        toolbarText = findViewById(R.id.tv_toolbar_txt_id)
        scanningStatus = findViewById(R.id.tv_scanning_id)
        deviceFoundNumber = findViewById(R.id.tv_device_find_counter_id)
        noDeviceFound = findViewById(R.id.tv_no_device_found_id)
        recyclerView = findViewById(R.id.rv_scan_blt_id)
        blinkImage = findViewById(R.id.iv_anim_img)
        manualSearchLayout = findViewById(R.id.cl_manual_search)
        premiumIcon.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right_icon_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_manual_search).setOnClickListener(this)
        manualSearchLayout.setOnClickListener(this)

        // The premium icon is visible only when the user is not ad-free and canShowPremiumIcon
        // allows it; otherwise it is GONE.
        if (!prefHelper.isAdFree()) {
            if (prefHelper.canShowPremiumIcon())
                premiumIcon.visibility = View.VISIBLE
            else
                premiumIcon.visibility = View.GONE
        } else {
            premiumIcon.visibility = View.GONE
        }


        val nearAnim3 = AnimationUtils.loadAnimation(this, R.anim.blink_anim2)
        blinkAnimation = nearAnim3

        // The setIsBannerAdShow preference picks the banner frame. Otherwise the native frame is
        // shown first and then hidden again if native ads are disabled.
        if (prefHelper.getBoolean("setIsBannerAdShow", false)) {
            AdBanner.loadBanner(this, findViewById<FrameLayout>(R.id.banner_frame_id).apply { visibility=View.VISIBLE }, getString(R.string.banner_ad_id), false)
        } else {
            val container = findViewById<FrameLayout>(R.id.native_frame_id).apply { visibility=View.VISIBLE }
            if (prefHelper.isNativeEnabled())
                NativeAdLoader(14, 0).loadNativeAd(this, container, false, false)
            else
                container.visibility = View.GONE
        }

        toolbarText.text = getString(R.string.scan_devices)
        deviceAdapter = DeviceListAdapter(this, 1)
        recyclerView.adapter = deviceAdapter
        // Receivers are registered and a scan started only below API 31 or when BLUETOOTH_CONNECT
        // is granted. Any exception is swallowed, so scanReceiver may be left unregistered, which
        // onDestroy tolerates with its own try.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    val filter = IntentFilter().apply {
                        addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                        addAction(BluetoothDevice.ACTION_FOUND)
                        addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                        addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                    }
                    registerReceiver(scanReceiver, filter)
                    startScan()
                }
            } else {
                val filter = IntentFilter().apply {
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(BluetoothDevice.ACTION_FOUND)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                }
                registerReceiver(scanReceiver, filter)
                startScan()
            }
        }catch (e: Exception) {
        }

        // bondReceiver is registered unconditionally, which is why onDestroy unregisters it
        // without a guard.
        val bondFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        registerReceiver(bondReceiver, bondFilter)

        // Notification permission is requested, with request code 1, only on API 33+ when it is
        // not yet granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                1
            )
        }

    }

    /**
     * Both receivers are built in field initialisers at construction, before onCreate, and receive
     * this activity.
     */
    @JvmField
    val scanReceiver = BltScanDeviceReceiver(this,
        1
    )

    @JvmField
    val bondReceiver = BltScanDeviceReceiver(
        this,
        0
    )

    /**
     * scanReceiver's unregister is guarded because onCreate may have skipped or failed its
     * registration.
     */
    override fun onDestroy() {
        unregisterReceiver(bondReceiver)
        try {
            unregisterReceiver(scanReceiver)
        } catch (_: Exception) {}
        super.onDestroy()
    }

    /**
     * The finally block ensures super.onPause runs even after the early returns, as Activity
     * requires.
     */
    @SuppressLint("MissingPermission")
    override fun onPause() {
        try {
            if (bluetoothAdapter == null) return

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED
                ) return
            }

            if (bluetoothAdapter?.isDiscovering == true)
                bluetoothAdapter?.cancelDiscovery()
        } catch (_: Exception) {}
        finally {
            super.onPause()
        }
    }

    override fun onResume() {
        super.onResume()

        if (waitingForGps) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The flag is cleared first; if GPS is still off, the dialog appears again, but the
            // flag stays false.
            waitingForGps = false

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showGpsDialog()
            } else {
                restartScan()
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. The positive button goes through
     * LocationSettingsClickListener and the negative through CancelClickListener.
     */
    fun showGpsDialog() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.enable_gps_detail))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.enable), LocationSettingsClickListener(this, 0))
                .setNegativeButton(
                    getString(R.string.cancel),
                    CancelClickListener(0)
                )
                .create().show()
        }
    }

    /**
     * Both lists and the counter are reset before the permission check, so a refused scan still
     * leaves an empty list. startScan then repeats the same check.
     */
    fun restartScan() {
        deviceAdapter?.clearDevices()
        devices.clear()
        updateDeviceCount(devices.size)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            != PackageManager.PERMISSION_GRANTED
        ) return
        startScan()
    }

    companion object {
        /**
         * Count at which updateDeviceCount shows no text rather than a number.
         */
        const val DEFAULT_COUNT: Int = 0
    }
}
