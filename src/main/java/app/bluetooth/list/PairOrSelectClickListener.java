/*
 * Handles five kinds of click in one listener, choosing the behavior by tag and casting the three
 * Object fields to whatever that branch needs. Tags 0 and 1 toggle the bond of a BluetoothDevice
 * shown by a DeviceListAdapter. Tag 2 selects a language in LanguageAdapter. Tag 3 selects a
 * device category in ManualDeviceAdapter and enables the manual search button. Any other tag
 * applies the theme picked in the theme dialog. Each branch casts without checks, so the caller
 * must pass objects that match the tag, or the click throws ClassCastException.
 */
package app.bluetooth.list;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RadioGroup;

import adapters.ManualDeviceAdapter;

import app.sheet.BaseSheetDialogFragment;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.activities.ManualConnectActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.SelectAppLanguageActivity;

import androidx.core.content.ContextCompat;

import app.dialog.ThemeDialogFragment;

import androidx.core.graphics.drawable.DrawableCompat;

import helpers.AnalyticsHelper;

import model.DeviceCategory;
import app.models.Language;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.scan.ManualConnectHolder;

import app.prefs.AdState;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Method;
import java.util.List;

public final class PairOrSelectClickListener implements View.OnClickListener {
    /**
     * Owner of the click: a DeviceListAdapter for tags 0 and 1, a LanguageAdapter for tag 2, a
     * ManualDeviceAdapter for tag 3, and the theme dialog otherwise.
     */
    public final Object outer;
    /**
     * The BluetoothDevice for tags 0 and 1, a LanguageViewHolder for tag 2, a DeviceCategory for
     * tag 3, and the RadioGroup otherwise.
     */
    public final Object device;
    /**
     * The row holder for tags 0, 1 and 3, the clicked Language for tag 2, and an AdState in the
     * theme branch.
     */
    public final Object extra;
    public final int tag;

     public PairOrSelectClickListener(Object outer, Object device, Object extra, int tag){
        this.tag = tag;
        this.outer = outer;
        this.device = device;
        this.extra = extra;

    }

    @Override
    public void onClick(View view) {
         switch (tag){
             case 0:
                 DeviceListAdapter outerDevice = (DeviceListAdapter) outer;
                 BluetoothDevice device = (BluetoothDevice) this.device;
                 DeviceViewHolder deviceViewHolder = (DeviceViewHolder) this.extra;
                 // Before Android 12 there is no runtime BLUETOOTH_CONNECT grant, so this check
                 // passes. From Android 12 on, a missing grant makes the click do nothing at all.
                 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                         ContextCompat.checkSelfPermission(outerDevice.getActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                     // Bonded devices are unpaired and others are paired. The label changes to the
                     // pair text once the removal call has gone through.
                     if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                         // Unpair through the hidden removeBond method
                         try  {
                             // Any reflection failure, including a missing method, is only logged,
                             // and the bond state and the label stay as they were.
                             Method m = device.getClass()
                                     .getMethod("removeBond");
                             m.invoke(device);
                             String pair = outerDevice.getActivity().getString(R.string.pair);
                             deviceViewHolder.pairButton.setText(pair);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }

                     } else {
                         // The pairing toast shows before createBond is tried and whatever its
                         // result. The button label is not changed on this path.
                         AnalyticsHelper.showToast(deviceViewHolder.adapter.getActivity(), deviceViewHolder.adapter.getActivity().getString(R.string.pairing));
                         // Pair through the hidden createBond method
                         try  {
                             Method m = device.getClass()
                                     .getMethod("createBond");
                             m.invoke(device);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     }
                 }
                 break;
             case 1:
                 // Same toggle as tag 0, for rows bound to a ScanDeviceViewHolder. The label text
                 // comes from the outer adapter's activity, while the toast uses the holder's
                 // adapter.
                 DeviceListAdapter outerBluetooth = (DeviceListAdapter) this.outer;
                 BluetoothDevice model = (BluetoothDevice) this.device;
                 ScanDeviceViewHolder holder = (ScanDeviceViewHolder) this.extra;
                 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                         ContextCompat.checkSelfPermission(outerBluetooth.getActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                     if (model.getBondState() == BluetoothDevice.BOND_BONDED) {
                         // Unpair through the hidden removeBond method
                         try  {
                             Method m = model.getClass()
                                     .getMethod("removeBond");
                             m.invoke(model);
                             String pairString = outerBluetooth.getActivity().getString(R.string.pair);
                             holder.pairButton.setText(pairString);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }

                     } else {
                         AnalyticsHelper.showToast(holder.adapter.getActivity(), holder.adapter.getActivity().getString(R.string.pairing));
                         // Pair through the hidden createBond method
                         try  {
                             Method m = model.getClass()
                                     .getMethod("createBond");
                             m.invoke(model);
                         } catch (Exception e) {  e.printStackTrace(); }
                     }
                 }
                 break;
             case 2:

                    LanguageAdapter outerLang = (LanguageAdapter) this.outer;
                 RecyclerView.ViewHolder viewHolderLang = (LanguageViewHolder) this.device;
                 Language language = (Language) this.extra;
                 try {

                     // If the holder is no longer bound, this is RecyclerView.NO_POSITION (-1).
                     // languages.get then throws, the empty catch swallows it, and none of the
                     // fields below change.
                     int position = viewHolderLang.getAbsoluteAdapterPosition();
                     ((SelectAppLanguageActivity) outerLang.activity).selectedLanguage =
                             (Language) ((SelectAppLanguageActivity) outerLang.activity).languages
                                     .get(position);
                     // selectedCode follows the clicked Language, but selected is flipped rather
                     // than set. A second click on the same row leaves its flag false while the
                     // code stays recorded.
                     outerLang.selectedCode = language.code;
                     language.selected = !language.selected;
                     // Called after both fields change, so the refresh sees the new code and flag
                     // together.
                     outerLang.refreshItems();

                 }
                 catch (Exception e) { }
                 break;
             case 3:
                 ManualDeviceAdapter outerThis = (ManualDeviceAdapter) this.outer;
                 DeviceCategory model1 = (DeviceCategory) this.device;
                 DeviceTypeViewHolder holder1 = (DeviceTypeViewHolder) this.extra;

                     ManualConnectHolder manualConnectHolder = outerThis.connectHolder;
                     String deviceType = model1.deviceType;
                     ManualConnectActivity activity = manualConnectHolder.activity;
                     // Any category pick makes the search button clickable and tints it with the
                     // active color. Nothing in this branch turns it back.
                     View view1 = activity.manualSearchBtn;
                     view1.setClickable(true);
                     View view2 = activity.manualSearchBtn;
                     Drawable background = view2.getBackground();
                     DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.active_btn_color));
                     activity.selectedDeviceType = deviceType;

                     // selectedPosition is -1 when nothing is selected yet. Example: with row 2
                     // selected and row 5 clicked, item 2 is cleared and rebound, then item 5 is
                     // marked and rebound. Clicking row 5 again clears and re-marks the same item,
                     // so it stays selected.
                     int previousSelected = outerThis.selectedPosition;
                     outerThis.selectedPosition =
                             holder1.getAbsoluteAdapterPosition();
                     ManualDeviceAdapter adapter = outerThis;
                     if (previousSelected != -1) {
                         List list = outerThis.items;
                         DeviceCategory prevItem =
                                 (DeviceCategory) list.get(previousSelected);
                         prevItem.selected = false;
                         adapter.notifyItemChanged(previousSelected);
                     }
                     model1.selected = true;
                     adapter.notifyItemChanged(outerThis.selectedPosition);
                 break;

             default:
                 BaseSheetDialogFragment themeDialog = (ThemeDialogFragment) this.outer;
                 RadioGroup group = (RadioGroup) this.device;
                 AdState appPreferences = (AdState) extra;
                 // Returns -1 when no radio is checked. That matches none of the three ids, so the
                 // dialog stays open and nothing is saved.
                 int checkedId = group.getCheckedRadioButtonId();
                 if (checkedId == R.id.light_radio) {
                     // Only the light and dark choices raise the AdState count by one; system
                     // default leaves it unchanged.
                     AdState.setCount(AdState.getCount() + 1);
                     themeDialog.dismiss();
                     // themeHint stores 1 for light, 2 for dark and 0 for system default, and is
                     // written before the night mode is applied.
                     AdState.prefs.edit()
                             .putInt("themeHint", 1)
                             .apply();
                     // setDefaultNightMode applies to the whole app, and AppCompat recreates
                     // started activities whose mode changes.
                     AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                 } else if (checkedId == R.id.dark_radio) {
                     AdState.setCount(AdState.getCount() + 1);
                     themeDialog.dismiss();
                     AdState.prefs.edit()
                             .putInt("themeHint", 2)
                             .apply();
                     AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                 } else if (checkedId == R.id.system_default) {
                     themeDialog.dismiss();
                     AdState.prefs.edit()
                             .putInt("themeHint", 0)
                             .apply();
                     AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                 }
                 break;
         }
    }
}
