/*
 * Header bar that inflates its child views once and forwards taps on the menu, search and help
 * icons to a single listener. It switches between showing a logo and showing a title with a
 * subtitle. init wires the click handlers before any listener exists, so taps are ignored until
 * setOnTopBarClickListener is called. setTitles fills both text views and then switches to title
 * mode, while displayLogo and displayTitles toggle the two areas so that only one is shown at a
 * time. The help icon starts hidden.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import be.galtavia.mediaz.R;

/**
 * The layout used as header bar on the application
 */
public class TopBar extends FrameLayout {

    /**
     * Views found in the inflated layout; all are assigned in init and reused for the lifetime of
     * the bar.
     */
    private View mMenu;
    private View mSearch;
    private View mHelp;
    private TextView mTitle;
    private TextView mSubTitle;
    private View mTitlesWrapper;
    private View mLogo;
    /**
     * Receiver of icon taps; it may be null, in which case taps do nothing.
     */
    private OnTopBarClickListener mOnTopBarClickListener;

    /**
     * Implementers must handle all three taps, even for icons that a screen keeps hidden.
     */
    public interface OnTopBarClickListener {
        void onMenuClick();

        void onSearchClick();

        void onHelpClick();
    }

    public TopBar(@NonNull Context context) {
        super(context);
        init();
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout to the bar and returns the bar itself,
        // so the lookups below search its new children.
        View v = inflate(getContext(), R.layout.top_bar, this);

        mMenu = v.findViewById(R.id.menu);
        mSearch = v.findViewById(R.id.search);
        mTitle = (TextView) v.findViewById(R.id.title);
        mSubTitle = (TextView) v.findViewById(R.id.sub_title);
        mTitlesWrapper = v.findViewById(R.id.titles_wrapper);
        mLogo = v.findViewById(R.id.logo);
        mHelp = v.findViewById(R.id.help);

        // The click handlers are fixed field instances; only the listener they forward to changes.
        mMenu.setOnClickListener(mOnMenuClickListener);
        mSearch.setOnClickListener(mOnSearchClickListener);
        mHelp.setOnClickListener(mOnHelpClickListener);

        // Hidden by default until a screen opts in through displayHelpIcon(true).
        displayHelpIcon(false);
    }

    public void setOnTopBarClickListener(OnTopBarClickListener onTopBarClickListener) {
        mOnTopBarClickListener = onTopBarClickListener;
    }

    private View.OnClickListener mOnMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Checked on each tap because the listener may be set or replaced at any time after
            // init.
            if (mOnTopBarClickListener != null) {
                mOnTopBarClickListener.onMenuClick();
            }
        }
    };

    private View.OnClickListener mOnSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnTopBarClickListener != null) {
                mOnTopBarClickListener.onSearchClick();
            }
        }
    };

    private OnClickListener mOnHelpClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnTopBarClickListener != null) {
                mOnTopBarClickListener.onHelpClick();
            }
        }
    };

    /**
     * Set the titles and display them
     *
     * @param stringResourceId
     * @param subStringResourceId
     */
    public void setTitles(@StringRes int stringResourceId, @StringRes int subStringResourceId) {

        // Both ids must name string resources, because setText(int) resolves them immediately.
        setTitle(stringResourceId);
        setSubTitle(subStringResourceId);

        // Called after both texts are set, so the titles area becomes visible already filled and
        // the logo is hidden.
        displayTitles();
    }

    /**
     * Set the title
     * @param stringResourceId
     */
    public void setTitle(@StringRes int stringResourceId) {
        mTitle.setText(stringResourceId);
    }

    /**
     * Set the sub title
     * @param stringResourceId
     */
    public void setSubTitle(@StringRes int stringResourceId) {
        mSubTitle.setText(stringResourceId);
    }

    /**
     * Display the logo on the top bar
     */
    public void displayLogo() {
        // GONE rather than INVISIBLE, so the hidden titles area takes no space in the bar.
        mTitlesWrapper.setVisibility(View.GONE);
        mLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Display the titles on the top bar
     */
    public void displayTitles() {
        mTitlesWrapper.setVisibility(View.VISIBLE);
        mLogo.setVisibility(View.GONE);
    }

    /**
     * Show or hide the help icon
     *
     * @param display
     */
    public void displayHelpIcon(boolean display){
        // GONE removes the icon from layout entirely, so neighbouring views can use its space.
        mHelp.setVisibility(display ? View.VISIBLE : View.GONE);
    }
}
