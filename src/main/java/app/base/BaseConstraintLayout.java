package app.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.LayoutHost;

/**
 * Both constructor arguments are null, so subclasses get no context or attributes from this base.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int DEFAULT_MODE = 0;

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
