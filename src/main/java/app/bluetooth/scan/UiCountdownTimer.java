/*
 * Wraps CountDownTimer for four screens, with one mode per use: single-device ad, find-my-device
 * ad, main screen event and splash progress. Modes 0 to 2 do nothing per tick and on finish send a
 * scan event through the activity's sink. Mode 0 first needs an interstitial to be ready. Mode 3
 * advances the splash progress on every tick and restarts itself on finish, so it loops until
 * cancelled. Each mode casts the stored activity to one concrete type, so the mode must match the
 * activity passed in.
 */
package app.bluetooth.scan;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltSingleDeviceScanActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceScanActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UiCountdownTimer extends CountDownTimer {

    /**
     * Modes 1, 2 and 3 have no named constant and appear as literals in the switches.
     */
    public static final int MODE_SINGLE_DEVICE_AD = 0;

    public final int mode;

    public final AppCompatActivity activity;

    public UiCountdownTimer(MainActivity activity)
    {
        // With a 700 ms total and 100 ms interval, about seven ticks occur, all ignored, before
        // the ScanEvent 14 is sent.
        super(700L, 100L);
        this.mode = 2;
        this.activity = activity;
    }

    public UiCountdownTimer(SplashActivity activity)
    {
        // A 12000 ms total with 120 ms ticks gives about 100 ticks per round, which drives
        // progressPercent up to its reset at 99.
        super(12000L, 120L);
        this.mode = 3;
        this.activity = activity;
    }

    public UiCountdownTimer(AppCompatActivity activity,int mode)
    {
        // The interval is longer than the 500 ms total, and onTick ignores modes 0 and 1, so only
        // onFinish matters. The mode passed here must be 0 for a single-device activity or 1 for a
        // find-my-device activity, or the cast in onFinish fails.
        super(500L, 1000L);
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void onFinish() {

        final AppCompatActivity activity = this.activity;
       // The default branch covers mode 3 and any other value, so an unexpected mode is treated as
       // the splash timer.
       switch (mode){
           case 0:
               // Mode 0 checks only whether the interstitial is ready, with no premium check here,
               // and sends ScanEvent 7 if the sink exists.
               final BltSingleDeviceScanActivity activity1 = (BltSingleDeviceScanActivity) activity;
               activity1.getPrefHelper();
               if (app.prefs.AdState.isInterstitialReady()) {
                   final app.billing.ScanEventSink scanEventSink = activity1.scanEventSink;
                   if (scanEventSink != null) {
                       scanEventSink.send(activity1, new event.ScanEvent(7));
                   }
               }
               break;
           case 1:
               // Mode 1 sends ScanEvent 11 unconditionally whenever the sink is set.
               final FindMyBltDeviceScanActivity activity2 = (FindMyBltDeviceScanActivity) activity;
               final app.billing.ScanEventSink scanEventSink2 = activity2.scanEventSink;
               if (scanEventSink2 != null) {
                   scanEventSink2.send(activity2, new event.ScanEvent(11));
               }
               break;
           case 2:
               final MainActivity mainActivity = (MainActivity) activity;
               // The main screen keeps its sink in the premiumHelper field, and ScanEvent 14 goes
               // through it.
               final app.billing.ScanEventSink scanEventSink3 = mainActivity.premiumHelper;
               if (scanEventSink3 != null) {
                   scanEventSink3.send(mainActivity, new event.ScanEvent(14));
               }
               break;
           default:
               // the splash progress timer restarts itself
               start();
       }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onTick(final long millisUntilFinished) {

        final AppCompatActivity activity = this.activity;
        switch (mode){
            case MODE_SINGLE_DEVICE_AD:
            case 1:
            case 2:
                break;
            default:
                // This cast is the only place the splash activity is needed, so any mode outside 0
                // to 2 must be built with a SplashActivity.
                final SplashActivity activity1 = (SplashActivity) activity;

                // Each tick adds one to progressPercent and shows it as a percentage, e.g. the 50th
                // tick shows "50%".
                final int i = ++activity1.progressPercent;
                final ProgressBar view = activity1.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                view.setProgress(i);
                final TextView view2 = activity1.progressText;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressText");
                    throw null;
                }
                view2.setText(activity1.progressPercent + "%");
                // The reset comes after the bar and text are updated, so 99% is shown once and the
                // next tick shows 1%, e.g. 98, then 99 shown and reset to 0, then 1.
                if (activity1.progressPercent >= 99) {
                    activity1.progressPercent = 0;
                }
        }
    }
}
