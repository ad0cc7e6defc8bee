package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.activities.OnBoardingScreenActivity;

/**
 * Onboarding page changes (kind 1, the only one in use): the title follows the page, and the
 * button reads "next" on every page but the last, where it reads the finishing word.
 */
public final class PagerCallback extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingScreenActivity activity;

    public PagerCallback(OnBoardingScreenActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // position indexes titleIds, so titleIds needs an entry for every page in layoutIds.
        activity.tutorialText.setText(activity.titleIds[position]);
        // With a single page, the first page is also the last and reads get_started.
        activity.nextLayoutBtn.setText(position == activity.layoutIds.length - 1 ? R.string.get_started : R.string.next);
    }
}
