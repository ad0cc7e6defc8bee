// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here); the stand-in passes no status.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
