package app.state;

/**
 * The state that stands for "no parent state" (SavedStateBase.EMPTY_STATE).
 */
public final class EmptySavedState extends SavedStateBase {
    /**
     * Uses the no-argument parent constructor, so no parent state is attached.
     */
    public EmptySavedState() {
        super();
    }
}
