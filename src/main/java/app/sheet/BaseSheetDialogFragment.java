package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets (theme choice, refresh scan).
 */
public class BaseSheetDialogFragment extends BottomSheetDialogFragment {
}
