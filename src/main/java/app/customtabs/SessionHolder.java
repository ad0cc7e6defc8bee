/*
 * Base type that pairs a Custom Tabs service binder with a component name. Both are fixed at
 * construction and may be null.
 */
package app.customtabs;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public abstract class SessionHolder {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public SessionHolder(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
