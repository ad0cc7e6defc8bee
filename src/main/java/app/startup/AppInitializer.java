/*
 * Runs androidx Startup initializers listed in manifest metadata. Entries whose value equals the
 * androidx_startup string and whose class implements Initializer are collected, then each is
 * created depth-first after its dependencies. Results are cached per class so each create runs
 * once per AppInitializer, and an initializing set carried through the recursion detects
 * dependency cycles. The process-wide instance is made with double-checked locking on a volatile
 * field.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;

import com.fenvilor.bluetooth.finder.pair.device.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object LOCK = new Object();

    public final HashMap initialized;
    public final HashSet discovered;
    public final Context appContext;

    public AppInitializer(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        this.discovered = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        // Read before the null check; with null metadata nothing is discovered or created.
        String resString = appContext.getString(R.string.androidx_startup);
        if (metadata == null) {
            return;
        }

        try {
            HashSet<Class<?>> initializing = new HashSet<>();
            for (String key : metadata.keySet()) {
                String value = metadata.getString(key, null);
                if (resString.equals(value)) {
                    // A listed class that cannot be loaded stops discovery with a StartupException
                    // wrapping the ClassNotFoundException.
                    Class<?> clazz = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(clazz)) {
                        discovered.add(clazz);
                    }
                }
            }
            // Classes already created as another's dependency return their cached result here.
            for (Class<?> initializer : (HashSet<Class<?>>) discovered) {
                initializeComponent(initializer, initializing);
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    /**
     * Example: A depends on B; A enters initializing, B is created and cached, then A.create runs
     * and A is cached. If B listed A, the inner call would find A in initializing and throw
     * IllegalStateException, which the outer catch wraps in StartupException.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            if (!initializing.contains(component)) {
                if (!initialized.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Object result;
                        // Needs a no-argument constructor that can be accessed here; any
                        // reflection failure surfaces as StartupException.
                        Initializer instance = (Initializer) component.getDeclaredConstructor().newInstance();
                        List dependencies = instance.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Object clazz : dependencies) {
                                if (!initialized.containsKey(clazz)) {
                                    initializeComponent((Class) clazz, initializing);
                                }
                            }
                        }
                        result = instance.create(appContext);
                        // Removed only on success; on failure the class stays marked in this
                        // initializing set as the exception propagates.
                        initializing.remove(component);
                        initialized.put(component, result);
                        return result;
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                }
                return initialized.get(component);
            }
            throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[]{component.getName()}));
        } finally {
            Trace.endSection();
        }
    }
}
