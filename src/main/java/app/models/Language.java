package app.models;

/**
 * An app language: its English name, its code (for example "en") and its own name.
 */
public final class Language {
    public final String name;
    public final String code;
    public final String nativeName;
    /**
     * The only mutable field, so the same objects can be re-marked when the choice changes.
     */
    public boolean selected;

    public Language(String name, String code, String nativeName, boolean selected) {
        this.name = name;
        this.code = code;
        this.nativeName = nativeName;
        this.selected = selected;
    }
}
