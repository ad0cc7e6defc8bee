package app.customtabs;

import android.content.ComponentName;

/**
 * Pairs a service binding with the component it came from.
 */
public abstract class SessionHolder {
    public final a.e_2 service;
    public final ComponentName componentName;

    public SessionHolder(a.e_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
