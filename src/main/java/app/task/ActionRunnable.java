/*
 * Runs one of three tasks on target, chosen by taskType, with flag passed along. Type 0 reads the
 * persisted installation entry, registers or refreshes it, writes the result back, and reports an
 * error or the result to the Installations object. Type 1 hands flag to updateRegistration. Any
 * other type asks for the soft keyboard on a View, through a WindowInsetsControllerCompat when
 * flag is set, and through InputMethodManager otherwise or when no controller is found. Store
 * reads and writes run under Installations.lock and a ProcessLock, while cachedId and the
 * listeners are guarded by the Installations monitor.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.j3_2;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.Iterator;

import store.InstallationEntry;
import store.RegistrationStatus;

import util.ProcessLock;

public final class ActionRunnable implements Runnable {
    /**
     * 0 selects the installation sync, 1 selects updateRegistration, and any other value selects
     * showing the keyboard.
     */
    public final int taskType;
    public final boolean flag;
	/**
	 * Cast to Installations for types 0 and 1 and to View for other types, so a mismatched pair
	 * throws ClassCastException.
	 */
	public final Object target;

    public ActionRunnable(final int taskType, final Object target, final boolean flag) {
		this.taskType = taskType;
		this.target = target;
        this.flag = flag;
	}

    @Override
    public final void run() {
        final int taskType = this.taskType;
        if (taskType != 0) {
            if (taskType == 1) {
                ((Installations) target).updateRegistration(flag);
                return;
            }
            View view = (View) this.target;
            boolean useInsetsController = this.flag;
            WindowInsetsControllerCompat insetsController = null;
            if (useInsetsController) {
                // On API 30 and above the controller comes straight from the view; below that, the
                // loop walks the ContextWrapper chain to find the hosting Activity's window.
                if (Build.VERSION.SDK_INT >= 30) {
                    insetsController = ViewCompat.getWindowInsetsController(view);
                } else {
                    for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                        if (context instanceof Activity) {
                            Window window = ((Activity) context).getWindow();
                            if (window != null) {
                                insetsController = new WindowInsetsControllerCompat(window, view);
                            }
                            // The search stops at the first Activity even if its window is null,
                            // and then falls through to the InputMethodManager path.
                            break;
                        }
                    }
                }
                if (insetsController != null) {
                    insetsController.show(WindowInsetsCompat.Type.ime());
                    return;
                }
            }
            // Reached when flag is false or no controller was found; 1 is
            // InputMethodManager.SHOW_IMPLICIT.
            Context context = view.getContext();
            InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
            inputMethodManager.showSoftInput(view, 1);
            return;
        }
        Installations installations = (Installations) target;
        boolean forceRefresh = flag;
        // The in-process lock serialises threads, and ProcessLock also serialises processes; the
        // finally releases it even if the read throws.
        Object lock = Installations.lock;
        InstallationEntry entry;
        synchronized (lock) {
            FirebaseApp app = installations.app;
            app.checkNotDeleted();
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
                entry = installations.persistedStore.readEntry();
            } finally {
                // acquire can return null, and the read still runs under the in-process lock
                // alone.
                if (processLock != null) {
                    processLock.release();
                }
            }
        }
        RegistrationStatus registerError;
        InstallationEntry updatedEntry;
        try {
            if (false) {
                throw (InstallationsException) null;
            }
            registerError = RegistrationStatus.REGISTER_ERROR;
            RegistrationStatus status = entry.status;
            // An entry in REGISTER_ERROR or UNREGISTERED is registered anew; any other entry is
            // refreshed only when forced or when the policy says so, otherwise the method returns
            // without notifying anyone.
            if (status != registerError && status != RegistrationStatus.UNREGISTERED) {
                if (!forceRefresh && !installations.refreshPolicy.needsRefresh(entry)) {
                    return;
                }
                updatedEntry = installations.refreshToken(entry);
            } else {
                updatedEntry = installations.register(entry);
            }
        } catch (InstallationsException e) {
            // On failure the error is reported and the stored entry is left as it was.
            installations.notifyError(e);
            return;
        }
        // The new entry is written back under the same two locks used for the read.
        synchronized (lock) {
            FirebaseApp app = installations.app;
            app.checkNotDeleted();
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
                installations.persistedStore.writeEntry(updatedEntry);
            } finally {
                if (processLock != null) {
                    processLock.release();
                }
            }
        }
        synchronized (installations) {
            // Listeners are consulted only when the id changed; TextUtils.equals treats two null
            // ids as equal.
            if (installations.idListeners.size() != 0 && !TextUtils.equals(entry.id, updatedEntry.id)) {
                Iterator iterator = installations.idListeners.iterator();
                if (iterator.hasNext()) {
                    // Any registered listener ends in a NullPointerException here.
                    j3_2.y(iterator.next());
                    throw null;
                }
            }
        }
        // Only a REGISTERED entry updates cachedId.
        if (updatedEntry.status == RegistrationStatus.REGISTERED) {
            String id = updatedEntry.id;
            synchronized (installations) {
                installations.cachedId = id;
            }
        }
        // A REGISTER_ERROR result is reported as InstallationsException, and NOT_GENERATED or
        // ATTEMPT_MIGRATION as IOException; anything else, such as a refresh that comes back
        // REGISTERED, goes to notifyResult.
        RegistrationStatus updatedStatus = updatedEntry.status;
        if (updatedStatus == registerError) {
            installations.notifyError(new InstallationsException());
        } else if (updatedStatus == RegistrationStatus.NOT_GENERATED || updatedStatus == RegistrationStatus.ATTEMPT_MIGRATION) {
            installations.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        } else {
            installations.notifyResult(updatedEntry);
        }
    }
}
