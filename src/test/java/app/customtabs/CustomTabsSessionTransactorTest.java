/*
 * Checks that CustomTabsSessionTransactor sends a session message to the Custom Tabs service along
 * with its callback binder, and that the service's answers on that binder reach the app's handler
 * on the main thread. A local Binder acts as the service. It accepts only transaction code 8,
 * reads the interface token, the callback binder and the string, and replies with no exception and
 * a zero result. The callback binder is then called from a separate thread, and the recorded
 * events are checked before and after the main looper runs.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import com.google.android.gms.internal.ads.zzbfn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomTabsSessionTransactorTest {
    /**
     * Handler events in the order they ran, each tagged with its thread by record.
     */
    private final List<String> events = new ArrayList<>();
    private IBinder sentCallback;
    private String sentMessage;

    /**
     * Tags each event by comparing the current looper with the main one, so the final assertion
     * can prove every answer was posted to the main thread and not run on the calling thread.
     */
    private void record(String event) {
        events.add(event + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere"));
    }

    @Test
    public void sessionMessageReachesServiceAndItsAnswersArriveOnMainThread() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != 8) { // postMessage
                    return false;
                }
                // Reads in the order the proxy writes: interface token, callback binder, then
                // message string; enforceInterface throws if the token differs.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                sentCallback = data.readStrongBinder();
                sentMessage = data.readString();
                reply.writeNoException();
                // A zero result after the empty exception header, which the proxy's call reads
                // back.
                reply.writeInt(0);
                return true;
            }
        };
        SessionCallbackStub stub = new SessionCallbackStub(new zzbfn() {
            @Override
            public void extraCallback(String name, Bundle args) {
                record("extra " + name);
            }

            @Override
            public void onPostMessage(String message, Bundle extras) {
                record("message " + message);
            }

            @Override
            public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
                record("relation " + relation + " " + origin + " " + result);
            }
        });

        new CustomTabsSessionTransactor(ICustomTabsService.Stub.asInterface(service), stub, new ComponentName("b", "b.S")).sendSessionData("hi");
        assertEquals("hi", sentMessage);
        // In the same process the binder read back is the stub object itself.
        assertSame(stub, sentCallback);

        // Calls the callback interface the way the service would, from a thread that is not the
        // main one.
        ICustomTabsCallback answer = ICustomTabsCallback.Stub.asInterface(sentCallback);
        Thread binderThread = new Thread(() -> {
            try {
                answer.extraCallback("ping", new Bundle());
                answer.onPostMessage("pong", null);
                answer.onRelationshipValidationResult(1, Uri.parse("https://a.b"), true, null);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        binderThread.start();
        binderThread.join();
        // Nothing has run yet, because the answers were only queued on the main looper, which
        // Robolectric keeps paused.
        assertTrue(events.isEmpty());

        // Running the queued tasks delivers the three answers in call order, each on the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("extra ping on main", "message pong on main", "relation 1 https://a.b true on main"), events);
    }
}
