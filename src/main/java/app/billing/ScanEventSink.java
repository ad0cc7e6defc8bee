/*
 * Acts as the billing callback for the scan screen and owns its BillingManager, which is created
 * with this object as its callback. Premium changes are written to AdState. The subscription
 * details are kept for PurchaseClickListener, and their first price is cached in preferences under
 * "setMonthlyPurchase". showPremiumDialog builds the full-screen purchase dialog, which reads that
 * cached price and wires the close, privacy and purchase buttons.
 */
package app.billing;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import androidx.appcompat.app.AppCompatActivity;

import billing.k_2;
import billing.l_2;
import billing.m_2;

import app.bluetooth.scan.DismissOrOpenClickListener;
import app.bluetooth.scan.DispatchClickListener;

import app.prefs.AdState;

import java.util.List;

public final class ScanEventSink implements BillingCallback {
    public AdState prefs;
    public final BillingManager billingManager;
    public m_2 productDetails;

    public ScanEventSink(AppCompatActivity activity) {
        prefs = AdState.getInstance(activity);
        billingManager = new BillingManager(activity, this);
    }

    public void showPremiumDialog(AppCompatActivity mainActivity, ScanCallback callback) {
        prefs = AdState.getInstance(mainActivity);
        // The premium flag checked here is the one that onPremiumEnabled and onPremiumDisabled
        // write.
        if (AdState.isPremium() || !AdState.isPremiumDialogAllowed())
            return;
        try {
            Dialog dialog;
            ImageView ivClose;
            TextView tvStartTrial,mPrivacyPolicy,tvMonthPrice;
            dialog = new Dialog(mainActivity);
            try {
                // A failure in these window tweaks is swallowed, and the dialog still shows with
                // default window settings.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }catch (Exception ignored){}
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.in_app_layout);
            try {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }catch (Exception ignored){}
            tvStartTrial = dialog.findViewById(R.id.tv_start_trial_id);
            tvMonthPrice = dialog.findViewById(R.id.tv_monthly_id);
            mPrivacyPolicy = dialog.findViewById(R.id.tv_privacy_policy_id);
            ivClose = dialog.findViewById(R.id.iv_close_premium_id);


            // Schedules DelayedShowRunnable on the close icon 500 ms later, on the current
            // thread's looper.
            new Handler().postDelayed(new app.util.DelayedShowRunnable(ivClose, 9), 500);
            // The label is set only once onProductDetails has cached a price; before that the
            // layout's own text stays.
            if (!TextUtils.isEmpty(AdState.preferences.getString("setMonthlyPurchase", ""))) {
                tvMonthPrice.setText(mainActivity.getString(R.string.every_month) + AdState.preferences.getString("setMonthlyPurchase", ""));
            }

            ivClose.setOnClickListener(new DismissOrOpenClickListener(callback, 3, dialog));
            mPrivacyPolicy.setOnClickListener(new DispatchClickListener(mainActivity, 5));

            tvStartTrial.setOnClickListener(new PurchaseClickListener(this, mainActivity, dialog));

            dialog.show();
            // Set after show, so the back button and outside taps no longer close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void send(AppCompatActivity activity, ScanCallback callback) {
        showPremiumDialog(activity, callback);
    }


    // Stores the first pricing phase's formatted price once, for the dialog's monthly label.
    @Override
    public void onProductDetails(m_2 details) {
        // Stored even when null and before the cache check, so PurchaseClickListener sees the
        // latest value.
        this.productDetails = details;
        try {
            // The price is cached only while the preference is empty, so later details never
            // replace it. Example: the first call stores the label of the first pricing phase of
            // the first offer; a second call with another price leaves the stored value unchanged.
            if (TextUtils.isEmpty(AdState.preferences.getString("setMonthlyPurchase", ""))) {
                if (details != null) {
                    if (details.h != null) {
                        if (!details.h.isEmpty()) {
                            List pricingPhaseList = (List) ((l_2) details.h.get(0)).group.values;
                            if (!pricingPhaseList.isEmpty()) {
                                String formattedPrice = ((k_2) pricingPhaseList.get(0)).label;
                                AdState.preferences.edit().putString("setMonthlyPurchase", formattedPrice).apply();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPurchaseStarted() {

    }

    @Override
    public void onPurchaseDismissed() {

    }

    @Override
    public void onPremiumEnabled() {
        AdState.setPremium(true);
    }

    @Override
    public void onPremiumDisabled() {
        AdState.setPremium(false);
    }
}
