package app.bluetooth.list;

/**
 * Marks the activity a {@link LanguageAdapter} is created in.
 */
public interface LanguageChangeListener {
}
