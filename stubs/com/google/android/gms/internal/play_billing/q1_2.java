// Stand-in for Play Billing's log and response-bundle helpers (not served here).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import j3.h_2;

public final class q1_2 {
    public static int a(Bundle response, String tag) {
        return response.getInt("RESPONSE_CODE");
    }

    public static String d(Bundle response, String tag) {
        return response.getString("DEBUG_MESSAGE", "");
    }

    public static void b(Bundle extraParams, String libraryVersion, long timestamp) {
        extraParams.putString("playBillingLibraryVersion", libraryVersion);
        extraParams.putLong("timestamp", timestamp);
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    // A response bundle carrying the result (BillingTask's unreachable case 3); the reason is not sent.
    public static Bundle h(h_2 result, int reason) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", result.a);
        response.putString("DEBUG_MESSAGE", result.debugMessage);
        return response;
    }

    public static Bundle i(h_2 result, int reason) {
        return h(result, reason);
    }
}
