package app.bluetooth.scan;

import android.os.Bundle;

import androidx.fragment.app.f0_2;

import app.prefs.AdState;
import e.n_2;
import t9.f_2;

/**
 * Base activity that loads shared preferences and registers a result callback in onCreate.
 */
public abstract class BasePreferenceActivity extends n_2 {
    public AdState prefHelper;
    public final f0_2 resultLauncher = new f0_2(this, 1);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AdState instance = AdState.getInstance(this);
        f_2.f(instance, "getInstance(...)");
        this.prefHelper = instance;
        q().a(this, this.resultLauncher);
    }

    /**
     * Throws if called before onCreate has assigned the helper.
     */
    public final AdState getPrefHelper() {
        AdState adState = this.prefHelper;
        if (adState != null) {
            return adState;
        }
        f_2.w("prefHelper");
        throw null;
    }
}
