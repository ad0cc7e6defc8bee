/*
 * Builds one SDK-internal zzbmv from a context and a zzbmw delegate when the holder is
 * constructed.
 */
package app.ads.loader;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzbmw;

public final class AdLoaderHolder {
    public final zzbmv loader;

    public AdLoaderHolder(Context context, zzbmw delegate) {
        loader = new zzbmv(context, delegate);
    }
}
