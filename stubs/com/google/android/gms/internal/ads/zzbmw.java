// Stand-in for a Google Mobile Ads internal loader delegate (not served here); compile-only: AdLoaderHolder is never built.
package com.google.android.gms.internal.ads;

public interface zzbmw {
}
