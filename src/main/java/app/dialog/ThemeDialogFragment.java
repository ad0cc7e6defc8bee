/*
 * Bottom-sheet dialog for picking the app theme. onCreate applies the transparent bottom-sheet
 * style before the dialog exists, then onCreateView inflates theme_dialog and checks the radio
 * button matching the saved themeHint preference. The apply button's listener receives the radio
 * group and the AdState instance, while cancel gets a dispatch listener; both are created with
 * this fragment and code 4.
 */
package app.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import app.bluetooth.list.PairOrSelectClickListener;

import app.bluetooth.scan.DispatchClickListener;

import app.sheet.BaseSheetDialogFragment;

import app.prefs.AdState;

public class ThemeDialogFragment extends BaseSheetDialogFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131886827");
        }
        // setStyle has to run in onCreate, before the dialog is built, for the style to apply; the
        // log above prints only when verbose FragmentManager logging is enabled.
        setStyle(STYLE_NORMAL, com.fenvilor.bluetooth.finder.pair.device.R.style.TransparentBottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(com.fenvilor.bluetooth.finder.pair.device.R.layout.theme_dialog, viewGroup, false);
        CompoundButton radioButton = viewInflate.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.light_radio);
        CompoundButton radioButton2 = viewInflate.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.dark_radio);
        CompoundButton radioButton3 = viewInflate.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.system_default);
        RadioGroup radioGroup = viewInflate.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.radio_group);
        View button = viewInflate.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.btn_cancel_id);
        View button2 = viewInflate.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.btn_apply_id);
        AdState adState = AdState.getInstance(getActivity());
        // themeHint: 0 = system default, 1 = light, otherwise dark
        if (AdState.prefs.getInt("themeHint", 0) == 0) {
            radioButton3.setChecked(true);
        } else if (AdState.prefs.getInt("themeHint", 0) == 1) {
            radioButton.setChecked(true);
        } else {
            radioButton2.setChecked(true);
        }
        button.setOnClickListener(new DispatchClickListener(this, 4));
        // The listener gets the radio group itself, so the selection made after the dialog opened
        // is reachable when apply is clicked.
        button2.setOnClickListener(new PairOrSelectClickListener(this, radioGroup, adState, 4));
        return viewInflate;
    }
}
