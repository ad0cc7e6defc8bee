// Stand-in for a Google Mobile Ads internal ad loader (not served here); compile-only: AdLoaderHolder is never built.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbmv {
    public zzbmv(Context context, zzbmw delegate) {
    }
}
