package app.layout;

/**
 * Marks a view that hosts a layout.
 */
public interface LayoutHost {
}
