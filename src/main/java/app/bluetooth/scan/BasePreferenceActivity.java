package app.bluetooth.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import app.callback.BackPressCallback;

import app.prefs.AdState;
import androidx.appcompat.app.AppCompatActivity;
import nativeads.NativeAdLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base activity that loads shared preferences and registers a back callback in onCreate.
 */
public abstract class BasePreferenceActivity extends AppCompatActivity {
    public AdState prefHelper;
    public final BackPressCallback backCallback = new BackPressCallback(this, 1);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AdState instance = AdState.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.prefHelper = instance;
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    /**
     * Throws if called before onCreate has assigned the helper.
     */
    public final AdState getPrefHelper() {
        AdState adState = this.prefHelper;
        if (adState != null) {
            return adState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
        throw null;
    }

    /**
     * The toolbar and ad set-up the info screens share: the title, no right icon, and the native
     * ad unless it is turned off.
     */
    public final void setUpToolbar(int titleId) {
        ((TextView) findViewById(R.id.tv_toolbar_txt_id)).setText(titleId);
        findViewById(R.id.iv_right_icon_id).setVisibility(View.GONE);
        FrameLayout adContainer = findViewById(R.id.native_frame_id);
        if (AdState.isNativeEnabled()) {
            new NativeAdLoader(14, 0).loadNativeAd(this, adContainer, false, false);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
