/*
 * Shows a read-only page of Bluetooth adapter details and device build information. When an
 * adapter exists, the first five fields show its state code and its name and address
 * (not_available when null), plus a fixed mobile class and "yes" for smart support. Without an
 * adapter, the same fields show the model, manufacturer, brand and release version, with "no" for
 * smart support. The SDK level, build ID and Bluetooth feature flag are filled afterwards in every
 * case.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.fenvilor.bluetooth.finder.pair.device.R

import app.bluetooth.scan.BasePreferenceActivity
import app.bluetooth.scan.DispatchClickListener

class BluetoothInfoActivity : BasePreferenceActivity() {
    var bluetoothAdapter: BluetoothAdapter? = null
    companion object {
        const val DEFAULT_STATE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_info)
        val tvStat = findViewById<TextView>(R.id.tv_stat_id)
        val tvBltName = findViewById<TextView>(R.id.tv_bluetooth_name)
        val tvAddress = findViewById<TextView>(R.id.tv_address)
        val tvClass = findViewById<TextView>(R.id.tv_blutooth_class)
        val tvSDK = findViewById<TextView>(R.id.tvSDK)
        val tvID = findViewById<TextView>(R.id.tvID)
        val tvBTFeature = findViewById<TextView>(R.id.tvBtfeature)
        val tvSmartSupport = findViewById<TextView>(R.id.tvSmartSupport)
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter

        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(
            DispatchClickListener(this, 0))
        // Only the left toolbar icon stays active; the right one is hidden and the title is set to
        // bluetooth_info.
        findViewById<ImageView>(R.id.iv_right_icon_id).visibility = View.GONE
        findViewById<TextView>(R.id.tv_toolbar_txt_id).text = getString(R.string.bluetooth_info)

        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // An exception, such as a SecurityException when reading name or address without
        // permission, leaves the remaining adapter fields unfilled; the build fields below need
        // no permission and are always filled.
        try {
            if (bluetoothAdapter != null){
                // The adapter state is an integer constant shown as a number, for example 12 for
                // BluetoothAdapter.STATE_ON.
                tvStat.text = bluetoothAdapter?.state.toString()
                tvBltName.text = bluetoothAdapter?.name ?: getString(R.string.not_available)
                tvAddress.text = bluetoothAdapter?.address ?: getString(R.string.not_available)
                // The class and smart-support values are fixed strings and are not read from the
                // adapter.
                tvClass.text = getString(R.string.mobile)
                tvSmartSupport.text = getString(R.string.yes)
            } else {
                // With no adapter, these labelled fields show build values instead, so the field
                // names no longer match their contents.
                tvStat.text = Build.MODEL.toString()
                tvBltName.text = Build.MANUFACTURER.toString()
                tvAddress.text = Build.BRAND.toString()
                tvClass.text = Build.VERSION.RELEASE.toString()
                tvSmartSupport.text = getString(R.string.no)
            }
        } catch (_: Exception) { }

        tvSDK.text = Build.VERSION.SDK_INT.toString()
        tvID.text = Build.ID.toString()
        // hasSystemFeature returns a Boolean, so the field shows "true" or "false".
        tvBTFeature.text = packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH).toString()
    }
}
