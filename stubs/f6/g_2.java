// The gms tasks' OnSuccessListener under its minified name, so that a served Task (app-update's) takes the code's listeners.
package f6;

import com.google.android.gms.tasks.OnSuccessListener;

public interface g_2 extends OnSuccessListener<Object> {
    void b(Object result);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }
}
