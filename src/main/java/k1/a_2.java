package k1;

import app.state.SavedStateBase;

/**
 * The state that stands for "no parent state" (SavedStateBase.EMPTY_STATE).
 */
public final class a_2 extends SavedStateBase {
    public a_2() {
        super();
    }
}
