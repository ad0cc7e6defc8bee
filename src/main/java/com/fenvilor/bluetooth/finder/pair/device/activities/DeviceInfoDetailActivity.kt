/*
 * Shows one category of device details, picked by the "infoType" string extra and matched by text
 * against localized string resources. The storage category reveals a memory panel with a circular
 * progress bar and two tabs, internal storage and RAM, each wired to a DeviceUsageClickListener
 * that gets both sets of figures. Every other category builds a list of "label\n\nvalue" strings
 * from system services, Build fields or /proc files and hands it to InfoDetailAdapter in the
 * RecyclerView. Toolbar setup then runs for every category, so setContentView must come first and
 * infoType must be read before any branch.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration

import com.fenvilor.bluetooth.finder.pair.device.R

import app.bluetooth.scan.BasePreferenceActivity
import app.bluetooth.scan.DeviceUsageClickListener
import app.bluetooth.scan.DispatchClickListener

import app.bluetooth.list.InfoDetailAdapter

class DeviceInfoDetailActivity : BasePreferenceActivity() {

    /**
     * Set right after setContentView, but only the non-storage branch attaches an adapter to it.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Keeps its default when the launching intent has no extras. Branches are chosen by exact
     * equality with getString results, so a caller must pass the same resource text in the current
     * locale.
     */
    private  var infoType:String =""

    companion object{
        @JvmStatic
        fun formatSize(size: Long): String {
            val kb = size / 1024.0
            val mb = kb / 1024
            val gb = mb / 1024

            return when {
                gb > 1 -> String.format("%.2f GB", gb.toFloat())
                mb > 1 -> String.format("%.2f MB", mb.toFloat())
                kb > 1 -> String.format("%.2f KB", kb.toFloat())
                else -> "$size bytes"
            }
        }
    }
    /**
     * Builds the whole screen in one pass, with no refresh after creation. The missing-permission
     * lint check is suppressed for the network calls below.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_info_detail)
           recyclerView = findViewById(R.id.rv_info_id)

        // Null-safe because the intent or its extras may be absent; getString with a default also
        // covers a missing key.
        val extras = intent?.extras
        if (extras != null) {
            infoType = extras.getString("infoType","")
        }

        if (infoType==getString(R.string.storage_info)){
           val memoryLayout= findViewById<ConstraintLayout>(R.id.cl_memory_id)
            memoryLayout.visibility=View.VISIBLE

            val colorWhite= ContextCompat.getColor(this,R.color.white)
            val colorMainText= ContextCompat.getColor(this,R.color.main_item_txt_color)
            val shapeSelected= ContextCompat.getDrawable(this,R.drawable.shape_blue_rounded_18sdp)

            val tvInternal = findViewById<TextView>(R.id.tv_internal_id)
            val tvRam = findViewById<TextView>(R.id.tv_ram_id)
            val tvTotalStorage = findViewById<TextView>(R.id.tv_total_storage_id)
            val tvUsedMemory = findViewById<TextView>(R.id.tv_used_memory)
            val tvFreeMemory = findViewById<TextView>(R.id.tv_free_memory)
            val tvPercent = findViewById<TextView>(R.id.tv_precent_id)
            val progressBar = findViewById<ProgressBar>(R.id.pb_circular_id)

            // All sizes are block size times block counts for the volume holding the external
            // storage directory, and used is total minus available. For example, 4096-byte blocks
            // with 1,000,000 total and 250,000 available give 4,096,000,000 total, 1,024,000,000
            // free and 3,072,000,000 used, which is 75%.
            val statFs = StatFs(Environment.getExternalStorageDirectory().path)
            val totalStorage = statFs.blockSizeLong * statFs.blockCountLong
            val usedMemory = statFs.blockSizeLong * statFs.blockCountLong - statFs.blockSizeLong * statFs.availableBlocksLong
            val freeMemory =  statFs.blockSizeLong * statFs.availableBlocksLong
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            // Fills memoryInfo in place; totalMem and availMem are byte counts, so they go through
            // the same formatSize as storage.
            activityManager.getMemoryInfo(memoryInfo)
            val totalRam = memoryInfo.totalMem
            val freeRam = memoryInfo.availMem
            val usedRam = totalRam - freeRam

            // Calculate percentage
            val usedMemoryPercentage = (usedMemory.toDouble() / totalStorage.toDouble() * 100).toInt()
            // Set values
            tvPercent.setText("$usedMemoryPercentage%\nUsed")

            // toInt truncates toward zero, and a zero total gives NaN, which Kotlin converts to 0.
            // The views start with the storage figures; RAM figures only reach them through the
            // listener on tvRam.
            progressBar.progress = usedMemoryPercentage

            tvTotalStorage.text = formatSize(totalStorage)
            tvUsedMemory.text = formatSize(usedMemory)
            tvFreeMemory.text = formatSize(freeMemory)


            // Receives itself as the first view and tvRam as the other, plus the colors, the
            // drawable, this activity, all storage values and the final argument 0.
            tvInternal.setOnClickListener(
                DeviceUsageClickListener(
                    tvInternal,
                    colorWhite,
                    tvRam,
                    colorMainText,
                    shapeSelected,
                    this,
                    tvTotalStorage,
                    totalStorage,
                    tvUsedMemory,
                    usedMemory,
                    tvFreeMemory,
                    freeMemory,
                    tvPercent,
                    usedMemoryPercentage,
                    progressBar,
                    0
                )
            )

            // Mirrors the internal listener with the two tabs swapped, the RAM byte counts and the
            // final argument 1. Its percentage is computed inline with the same truncation and
            // NaN-to-0 behaviour.
            tvRam.setOnClickListener(
                DeviceUsageClickListener(
                    tvRam,
                    colorWhite,
                    tvInternal,
                    colorMainText,
                    shapeSelected,
                    this,
                    tvTotalStorage,
                    totalRam,
                    tvUsedMemory,
                    usedRam,
                    tvFreeMemory,
                    freeRam,
                    tvPercent,
                    (usedRam.toDouble() / totalRam.toDouble() * 100).toInt(),
                    progressBar,
                    1
                )
            )

        } else {

        // Filled by exactly one matching branch; if none matches, it stays empty and the adapter
        // shows no rows.
        var infoList= arrayListOf<String>()

        if (infoType==getString(R.string.device_info)){
            infoList.add(getString(R.string.manufacturer)+"\n\n"+Build.MANUFACTURER)
            infoList.add(getString(R.string.brand)+"\n\n"+Build.BRAND)
            infoList.add(getString(R.string.model)+"\n\n"+Build.MODEL)
            infoList.add(getString(R.string.host)+"\n\n"+Build.HOST)
            infoList.add(getString(R.string.type)+"\n\n"+Build.TYPE)
            infoList.add(getString(R.string.serial)+"\n\n"+Build.SERIAL)
            infoList.add("ID"+"\n\n"+Build.ID)
            infoList.add(getString(R.string.hardware)+"\n\n"+Build.HARDWARE)
            infoList.add(getString(R.string.user)+"\n\n"+Build.USER)

        } else if (infoType==getString(R.string.battery_info)){
            // Registering a null receiver for this sticky broadcast returns the last battery
            // intent without keeping a registration, or null if none has been sent.
            val ifilter: IntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val batteryStatus: Intent? = registerReceiver(null, ifilter)
            if (batteryStatus!=null){
              val  batteryTechnology: String? =batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
              // Each int extra falls back to -1 when it is missing, so -1 in the list means the
              // value was not reported.
              val  batteryStatusInt: Int =batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS,-1)
              val  batteryScale: Int =batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE,-1)
              val  temperature: Int =batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,-1)
              val  health: Int =batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH,-1)
              val  voltage: Int =batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE,-1)

                // The extra is in tenths of a degree, so 312 becomes 31.2 °C; a missing value (-1)
                // shows as -0.1 °C.
                val temperatureInCelsius: Double = temperature / 10.0

              val  batteryStatusString : String= when (batteryStatusInt) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> getString(R.string.charging)
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> getString(R.string.discharging)
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> getString(R.string.not_charging)
                    BatteryManager.BATTERY_STATUS_FULL -> getString(R.string.full)
                    else -> getString(R.string.unknown)
                }


                infoList.add(getString(R.string.technology)+"\n\n"+batteryTechnology)
                infoList.add(getString(R.string.charge_status)+"\n\n"+batteryStatusString)
                // The value shown is EXTRA_SCALE, the maximum level value, not the current level.
                infoList.add(getString(R.string.capacity)+"\n\n"+batteryScale)
                infoList.add(getString(R.string.temperature)+"\n\n"+temperatureInCelsius+" °C")
                // Shown as the raw BatteryManager health constant, not mapped to text as the
                // charge status is.
                infoList.add(getString(R.string.health)+"\n\n"+health)
                infoList.add(getString(R.string.voltage)+"\n\n"+voltage+" mV")

            }

        } else if (infoType==getString(R.string.cpu_info)){
            // Each non-empty line of /proc/cpuinfo becomes its own row as it stands, without the
            // label-and-value layout. If reading fails, the stack trace is printed, the lines read
            // so far stay in the list, and close is skipped.
            try {
                val br: BufferedReader?
                var str: String?
                br = BufferedReader(FileReader(    "/proc/cpuinfo"))

                // Kotlin cannot assign inside a condition, so also stores each line in str before
                // the null check that ends the loop.
                while ((br.readLine().also { str = it }) != null) {
                    if (str!!.length > 0) {
                        infoList.add(str!!)
                    }
                }
                br.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (infoType==getString(R.string.display_info)){
            val displayMetrics = DisplayMetrics()
            // displayMetrics, outMetrics and metrics are filled from the same default display;
            // only displayMetrics feeds the resolution and only metrics feeds the diagonal.
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val display: Display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()

            // Get the DisplayMetrics
            display.getMetrics(outMetrics)

            val dpiDensity: Int = resources.displayMetrics.densityDpi

            val refreshRate: Float = display.refreshRate

            val resolution: String = "${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}"

            val fontScale: Float = resources.configuration.fontScale

            val orientation: Int = resources.configuration.orientation
            val orientationText: String = when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> getString(R.string.portrait)
                Configuration.ORIENTATION_LANDSCAPE -> getString(R.string.landscape)
                else -> getString(R.string.unknown)
            }

            val metrics = DisplayMetrics()
            // This local shadows the activity's windowManager property for the rest of the branch.
            val windowManager: WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)

            // Pixels divided by pixels per inch on each axis, then Pythagoras. For example, 1080
            // px at 400 dpi is 2.7 in and 2340 px at 400 dpi is 5.85 in, giving sqrt(7.29 +
            // 34.2225) ≈ 6.44 inches.
            val widthInches = metrics.widthPixels / metrics.xdpi
            val heightInches = metrics.heightPixels / metrics.ydpi
            val diagonalInches =
                Math.sqrt((widthInches * widthInches + heightInches * heightInches).toDouble()).toFloat()

            // Stays -1 if the setting lookup throws; integer division by 1000 then shows it as 0
            // seconds.
            var screenTimeout: Int = -1
            try {
                screenTimeout = Settings.System.getInt(
                    this.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT
                )

            } catch (e: SettingNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }

            infoList.add(getString(R.string.resolution)+"\n\n"+resolution)
            infoList.add(getString(R.string.density)+"\n\n"+dpiDensity+" dpi")
            infoList.add(getString(R.string.refresh_rate)+"\n\n"+refreshRate+" Hz")
            infoList.add(getString(R.string.font_scale)+"\n\n"+fontScale)
            infoList.add(getString(R.string.Orientation)+"\n\n"+orientationText)
            infoList.add(getString(R.string.physical_screen_size)+"\n\n"+diagonalInches+" "+getString(R.string.inches))
            // The timeout is in milliseconds and is divided as an integer, so 30000 shows as 30
            // and 1500 as 1.
            infoList.add(getString(R.string.screen_time_out)+"\n\n"+screenTimeout/1000+" "+getString(R.string.seconds))

        } else if (infoType == getString(R.string.network_info)) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Counts as available whenever any active network is reported, whether or not it
            // actually reaches the internet.
            val isNetworkAvailable = connectivityManager.activeNetwork != null
            infoList.add(
                getString(R.string.internet_connection) + "\n\n" +
                        if (isNetworkAvailable) getString(R.string.available) else getString(R.string.not_available)
            )


            val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Wi-Fi is tested first, so a network reporting both transports is labelled Wi-Fi.
            val networkType = if (activeNetwork != null && activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                getString(R.string.wifi)
            } else if (activeNetwork != null && activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                getString(R.string.mobile)
            } else {
                getString(R.string.unknown)
            }
            infoList.add(getString(R.string.Network_Type)+"\n\n"+networkType)

            val ipAddress = try {
                val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                var result: String? = null
                loop@ while (en.hasMoreElements()) {
                    val intf: NetworkInterface = en.nextElement()
                    val enumIpAddr: Enumeration<InetAddress> = intf.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress: InetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress) {
                            val ipAddr: String = inetAddress.hostAddress
                            val isIPv4 = ipAddr.indexOf(':') < 0
                            if (isIPv4) {
                                result = ipAddr
                                break@loop
                            }
                        }
                    }
                }
                result ?: "Unknown"
            } catch (ex: IOException) {
                ex.printStackTrace()
                "Unknown"
            }
            infoList.add(getString(R.string.ip_address) + "\n\n" + ipAddress)


            // Stops at the first interface with a non-empty hardware address. If none has one,
            // macBytes ends as the last interface's null or empty value, so macText stays empty.
            val macAddress = try {
                val all = NetworkInterface.getNetworkInterfaces()
                var macBytes: ByteArray? = null

                while (all.hasMoreElements()) {
                    val nif = all.nextElement()
                    macBytes = nif.hardwareAddress
                    if (macBytes != null && macBytes.isNotEmpty()) {
                        break
                    }
                }

                val macText = StringBuilder()
                macBytes?.let {
                    for (b in it) {
                        // A Byte argument to %02X is printed as its unsigned value, so {0x0A, -1}
                        // becomes "0A:FF:" before the trim below.
                        macText.append(String.format("%02X:", b))
                    }
                    if (macText.isNotEmpty()) {
                        // Drops the trailing colon added after the last byte.
                        macText.deleteCharAt(macText.length - 1)
                    }
                }

                // No interface with a hardware address was found
                if (macText.isEmpty()) "Unknown" else macText.toString()

            } catch (ex: IOException) {
                ex.printStackTrace()
                "Unknown"
            }
            infoList.add(getString(R.string.mac_address) + "\n\n" + macAddress)
        }



        // toList passes the adapter a separate read-only copy, so later changes to infoList would
        // not reach it.
        val detailAdapter = InfoDetailAdapter(infoList.toList())
        recyclerView.adapter = detailAdapter
        }
        // Runs for the storage branch too, since it sits outside the if/else.
        val rightIcon = findViewById<ImageView>(R.id.iv_right_icon_id)
        rightIcon.visibility = View.GONE
        val tvTitle = findViewById<TextView>(R.id.tv_toolbar_txt_id)
        // The title is the infoType string itself, so it shows whatever text the caller passed.
        tvTitle.text=infoType

        val ivBack = findViewById<ImageView>(R.id.iv_left_icon_id)
        // The back icon gets this activity and the code 2.
        ivBack.setOnClickListener(DispatchClickListener(this, 2))
    }
}
