/*
 * Runs the tutorial screen: a swipeable pager of eight wizard pages with a circle indicator and
 * one button that reads skip until the last page, where it reads finish. Launching goes through
 * startActivity, whose flag decides whether closing the wizard also opens the connection screen. A
 * click on the button records a skip or finish analytics event, depending on the tag the page
 * listener last set, and then closes the activity. Each resume records a screen hit and a start
 * event.
 */
package be.galtavia.mediaz.ui.wizard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.base.BaseActivity;
import be.galtavia.mediaz.ui.user.connection.ConnectionActivity;
import be.galtavia.mediaz.ui.widget.HighlightedTextView;

import com.google.android.gms.analytics.Tracker;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Wizard Activity
 */
public class WizardActivity extends BaseActivity {

    /**
     * Boolean intent extra; when absent it is read as false, so the one-argument startActivity and
     * a missing extra behave the same.
     */
    private final static String EXTRA_DISPLAY_LOGIN_ON_CLOSE = "EXTRA_DISPLAY_LOGIN_ON_CLOSE";

    /**
     * Tag values stored on the skip view so the click listener knows which label to report.
     */
    private static final int TAG_SKIP = 1;
    private static final int TAG_FINISH = 2;

    @Inject
    Tracker mTracker;

    private WizardAdapter mWizardAdapter;
    private ViewHolder mViewHolder;

    private static class ViewHolder {
        ViewPager pager;
        CirclePageIndicator indicator;
        HighlightedTextView skip;
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // The last index is count minus one: with eight pages, selecting index 7 switches the
            // button to finish and TAG_FINISH, while any other index switches it back to skip.
            boolean isLastPage = (i == mViewHolder.pager.getAdapter().getCount() - 1);
            mViewHolder.skip.setHighlightText(isLastPage ? getString(R.string.common_finish) : getString(R.string.common_skip));
            mViewHolder.skip.setTag(isLastPage ? TAG_FINISH : TAG_SKIP);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    public static void startActivity(Context context) {
        startActivity(context, false);
    }

    public static void startActivity(Context context, boolean displayLoginOnClose) {
        Intent intent = new Intent(context, WizardActivity.class);
        intent.putExtra(EXTRA_DISPLAY_LOGIN_ON_CLOSE, displayLoginOnClose);

        context.startActivity(intent);
    }

    /**
     * @param savedInstanceState bundle
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wizard_activity);

        // Injection happens here, before onResume, so mTracker is set by the time the first
        // analytics hit is sent.
        DaggerWizardComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        // Each Builder call returns a finished fragment; the first two pages play videos and the
        // other six show images, in this order in the pager.
        mWizardAdapter = new WizardAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(
                new WizardFragment.Builder(getString(R.string.tutorial_first_title_description)).setVideo(R.raw.tuto_rule1),
                new WizardFragment.Builder(getString(R.string.tutorial_second_title_description)).setVideo(R.raw.tuto_rule2),
                new WizardFragment.Builder(getString(R.string.tutorial_third_title_description)).setImage(R.drawable.tuto_rule3),
                new WizardFragment.Builder(getString(R.string.tutorial_fourth_title_description)).setImage(R.drawable.tuto_rule4),
                new WizardFragment.Builder(getString(R.string.tutorial_fifth_title_description)).setImage(R.drawable.tuto_rule5),
                new WizardFragment.Builder(getString(R.string.tutorial_sixth_title_description)).setImage(R.drawable.tuto_rule6),
                new WizardFragment.Builder(getString(R.string.tutorial_seventh_title_description)).setImage(R.drawable.tuto_rule7),
                new WizardFragment.Builder(getString(R.string.tutorial_eighth_title_description)).setImage(R.drawable.tuto_rule8))));

        mViewHolder = new ViewHolder();
        mViewHolder.skip = (HighlightedTextView) findViewById(R.id.skip);
        // The button starts tagged as skip to match the first page; only the page listener changes
        // it afterwards.
        mViewHolder.skip.setTag(TAG_SKIP);
        mViewHolder.skip.setOnClickListener(mOnSkipClickListener);
        mViewHolder.pager = (ViewPager) findViewById(R.id.pager);
        mViewHolder.indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        // The adapter is set before the indicator is attached because setViewPager needs the pager
        // to already have an adapter.
        mViewHolder.pager.setAdapter(mWizardAdapter);
        mViewHolder.indicator.setViewPager(mViewHolder.pager);
        mViewHolder.pager.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Field initializers run during construction, so this listener exists before onCreate
     * registers it. The connection screen is started before finish(), so the user lands there once
     * the wizard closes.
     */
    private final View.OnClickListener mOnSkipClickListener = view -> {
        if (getIntent().getBooleanExtra(EXTRA_DISPLAY_LOGIN_ON_CLOSE, false)) {
            ConnectionActivity.startActivity(this, true);
        }

        // A view without an Integer tag sends no event but still finishes.
        if (view.getTag() instanceof Integer) {
            int action = (Integer) view.getTag();
            switch (action) {
                case TAG_SKIP:
                    AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.HELP, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.SKIP, 1L);
                    break;
                case TAG_FINISH:
                    AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.HELP, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.FINISH, 1L);
                    break;
            }
        }

        finish();
    };

    /**
     * @see Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume, so returning to the wizard from the background logs another start
        // event.
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.HELP);
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.HELP, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.START, 1L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the view references once the activity is destroyed.
        mViewHolder = null;
    }
}
