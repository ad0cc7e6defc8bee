/*
 * Reports whether an interstitial was shown; FullScreenAdListener sends true on dismissal.
 */
package app.ads;

public interface ShowResultCallback {
   public abstract void onResult(final boolean isShowed);
}
