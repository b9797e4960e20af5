/*
 * Shows the shortcut menu as an expandable selector and turns item taps into screen changes in the
 * hosting activity. onCreate injects the presenter and tracker, and onCreateView inflates the
 * layout and caches the selector. onActivityCreated then asks the presenter to load the menu, and
 * the presenter calls back createShortcutMenu with the items. The item-click and expand listeners
 * are attached only in that callback. Opening the menu and selecting an item are both reported to
 * analytics through the injected tracker.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.model.MenuItem;
import be.galtavia.mediaz.model.interfaces.ScreenContainer;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.ExpandableItem;
import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.ExpandableSelector;
import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.ExpandableSelectorListener;
import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.OnExpandableItemClickListener;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class ShortcutMenuFragment extends AbstractPresenterFragment implements ShortcutMenuMVP.View {

    private ViewHolder mViewHolder;
    @Inject
    ShortcutMenuMVP.Presenter mPresenter;
    @Inject
    Tracker mTracker;

    private static class ViewHolder {
        ExpandableSelector shortcutMenu;
    }

    /**
     * Acts only when the host activity implements ScreenContainer and the tapped view's tag is a
     * MenuItem. The menu is collapsed before the analytics event is sent and the screen is
     * replaced, and the item's own tag fills the analytics label.
     */
    private OnExpandableItemClickListener mOnExpandableItemClickListener = new OnExpandableItemClickListener() {
        @Override
        public void onExpandableItemClickListener(int position, View pView) {
            if (getActivity() instanceof ScreenContainer) {
                Object tag = pView.getTag();
                if (tag instanceof MenuItem) {
                    mViewHolder.shortcutMenu.collapse();
                    ExpandableItem expandableItem = (ExpandableItem) tag;
                    AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MENU, AnalyticsHelper.Action.SELECT, AnalyticsHelper.Label.QUICK_MENU_SELECT.setVar(expandableItem.getTag()));
                    ((ScreenContainer) getActivity()).replaceScreen(expandableItem);
                }
            }
        }
    };

    /**
     * Only the start of expansion sends an analytics event, with value 1; the other three
     * callbacks do nothing.
     */
    private ExpandableSelectorListener mExpandableSelectorListener = new ExpandableSelectorListener() {

        @Override
        public void onExpand() {
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MENU, AnalyticsHelper.Action.OPEN, AnalyticsHelper.Label.QUICK_MENU_OPEN, 1L);
        }

        @Override
        public void onExpanded() {

        }

        @Override
        public void onCollapse() {

        }

        @Override
        public void onCollapsed() {

        }
    };

    public static ShortcutMenuFragment newInstance() {
        ShortcutMenuFragment fragment = new ShortcutMenuFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView and onActivityCreated, so mPresenter is set
        // by the time loadMenu runs. Each fragment creation builds a fresh component, and so gets
        // a fresh activity-scoped presenter and model.
        DaggerShortcutMenuComponent.builder().applicationComponent(Application.getApplicationComponent()).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shortcut_menu_fragment, container, false);
        mViewHolder = new ViewHolder();
        mViewHolder.shortcutMenu = ((ExpandableSelector) v.findViewById(R.id.shortcut_menu));
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mViewHolder already exists when the presenter calls back
        // into createShortcutMenu.
        mPresenter.loadMenu();
    }

    @Override
    public void createShortcutMenu(List<ExpandableItem> shortcutMenuItems) {
        mViewHolder.shortcutMenu.showExpandableItems(shortcutMenuItems);
        mViewHolder.shortcutMenu.setOnExpandableItemClickListener(mOnExpandableItemClickListener);
        mViewHolder.shortcutMenu.setExpandableSelectorListener(mExpandableSelectorListener);
    }

    /**
     * The null checks let this run before onCreateView has built the view. While the menu is
     * expanded, the result comes from the selector's outside-touch check; when it is collapsed or
     * not yet built, this returns false.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mViewHolder != null && mViewHolder.shortcutMenu != null && mViewHolder.shortcutMenu.isExpanded()) {
            return mViewHolder.shortcutMenu.collapseIfMotionEventOutsideOfSelector(ev);
        }
        return false;
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }
}
