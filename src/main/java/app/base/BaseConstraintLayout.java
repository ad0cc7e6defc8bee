/*
 * Abstract ConstraintLayout that also implements LayoutHost; its only constructor takes a context
 * and attribute set, the pair Android supplies when inflating views from XML.
 */
package app.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.LayoutHost;

/**
 * Subclasses hand their context and attributes on to ConstraintLayout.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int DEFAULT_MODE = 0;

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
