/*
 * Holder whose fields take different roles depending on the constructor. The UserMetadata
 * constructor keeps an empty AtomicReference in name and puts a KeysMap into store, sized 8192
 * when the flag is true and 1024 otherwise. The Context constructor stores the context in store,
 * the name string in name and the b0_2 value in config.
 */
package app.db;

import android.content.Context;

import androidx.appcompat.widget.b0_2;
import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DatabaseHolder {
    public Object config;
    public Serializable name;
    public final Object store;
    public boolean writeAheadLogging;

    public DatabaseHolder(UserMetadata config, boolean writeAheadLogging) {
        this.config = config;
        AtomicReference atomicReference = new AtomicReference((Object) null);
        this.name = atomicReference;
        this.writeAheadLogging = writeAheadLogging;
        KeysMap map = new KeysMap(writeAheadLogging ? 8192 : 1024);
        this.store = new AtomicMarkableReference(map, false);
    }

    public DatabaseHolder(Context context, String name, b0_2 config, boolean writeAheadLogging) {
        this.store = context;
        this.name = name;
        this.config = config;
        this.writeAheadLogging = writeAheadLogging;
    }
}
