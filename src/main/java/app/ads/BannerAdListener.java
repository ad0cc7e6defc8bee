/*
 * Drives a banner container's visibility from load results: with kind 0 the target is cast to
 * FrameLayout, hidden on failure and shown on success, while any other kind only logs a failure or
 * defers to the base onAdLoaded.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final Object target;

    public final int kind;

    /**
     * When kind is 0 the target must be a FrameLayout, or the cast in either callback throws
     * ClassCastException.
     */
    public BannerAdListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0:
                ((FrameLayout) target).setVisibility(View.GONE);
                break;
            default:
                Log.d("TAG", "onAdFailedToLoad: ");
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                ((FrameLayout) target).setVisibility(View.VISIBLE);
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }

}
