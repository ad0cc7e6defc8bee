/*
 * Tests AppInitializer.discoverInitializers, which takes manifest-style metadata and creates each
 * initializer whose entry has the value androidx.startup. When created, each Recording subclass
 * logs its simple name to the shared created list and returns that name as its result, so both the
 * order of creation and the stored results can be checked. B depends on A, while C and D depend on
 * each other and form a cycle.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializerTest {
    /**
     * Shared by every Recording instance and outliving each test instance, so the ordering test
     * clears it first.
     */
    static final List<String> created = new ArrayList<>();

    abstract static class Recording implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class A extends Recording {
    }

    public static class B extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(A.class);
        }
    }

    public static class C extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(D.class);
        }
    }

    public static class D extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(C.class);
        }
    }

    private static Bundle metadata(String... initializers) {
        Bundle bundle = new Bundle();
        // An entry with a different value; the ordering test can only pass if discovery skips it.
        bundle.putString("com.google.android.gms.version", "1");
        for (String name : initializers) {
            bundle.putString(name, "androidx.startup");
        }
        return bundle;
    }

    private final AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

    @Test
    public void namedInitializersAreCreatedOnceEachDependenciesFirst() {
        created.clear();
        // B is listed before A, yet A must be created first because B depends on it; A is then
        // reached again as the second entry and must not be created twice.
        initializer.discoverInitializers(metadata(B.class.getName(), A.class.getName()));

        assertEquals(List.of("A", "B"), created);
        // initialized maps each initializer class to the value its create returned.
        assertEquals("B", initializer.initialized.get(B.class));
    }

    @Test
    public void cycleOrMissingClassRaisesStartupException() {
        // C needs D and D needs C, so resolving C leads back to C.
        assertThrows(StartupException.class, () -> initializer.discoverInitializers(metadata(C.class.getName())));
        // A name with no class behind it also surfaces as StartupException.
        assertThrows(StartupException.class, () -> initializer.discoverInitializers(metadata("app.startup.Missing")));
    }
}
