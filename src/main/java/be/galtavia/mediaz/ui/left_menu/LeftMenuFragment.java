/*
 * Hosts the side menu. In onCreate it builds its own component to fill the presenter, adapter,
 * settings and tracker fields. In onActivityCreated it attaches the adapter to the list, sets up
 * the four social network images and asks the presenter to load the menu. The presenter calls back
 * through the LeftMenuMVP.View methods to fill the items and the header, and onResume checks the
 * user state again each time the screen returns. Header clicks go to the presenter, which opens
 * either the connection screen or the profile screen. Item clicks are logged and handed to the
 * host activity if it is a ScreenContainer.
 */
package be.galtavia.mediaz.ui.left_menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.model.LeftMenuItem;
import be.galtavia.mediaz.model.interfaces.ScreenContainer;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.user.connection.ConnectionActivity;
import be.galtavia.mediaz.ui.user.profile.ProfileActivity;
import be.galtavia.mediaz.ui.widget.SocialNetworkImage;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class LeftMenuFragment extends AbstractPresenterFragment implements LeftMenuMVP.View,
        LeftMenuAdapter.OnLeftMenuClickListener {

    public static LeftMenuFragment newInstance() {
        LeftMenuFragment fragment = new LeftMenuFragment();
        return fragment;
    }

    /**
     * Holds the views found in onCreateView and is replaced whenever the view is created again.
     */
    private static class ViewHolder {
        RecyclerView list;
        SocialNetworkImage[] socialNetworkImages;
    }

    @Inject
    LeftMenuMVP.Presenter mPresenter;

    @Inject
    LeftMenuAdapter mAdapter;

    @Inject SettingsContainer mSettings;
    @Inject Tracker mTracker;

    private ViewHolder mViewHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the adapter call below. onCreate runs before onCreateView and
        // onActivityCreated, which both rely on these fields. A new component is built on each
        // onCreate, so a recreated fragment gets a new presenter and adapter.
        DaggerLeftMenuComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build().inject(this);

        mAdapter.setOnLeftMenuClickListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.left_menu_fragment, container, false);
        mViewHolder = new ViewHolder();
        mViewHolder.list = (RecyclerView) v.findViewById(R.id.list);
        // The array order sets the index passed to getSocialNetworkLink in onActivityCreated: 0 is
        // facebook, 1 snapchat, 2 instagram and 3 youtube.
        mViewHolder.socialNetworkImages = new SocialNetworkImage[]{
                (SocialNetworkImage) v.findViewById(R.id.social_network_facebook),
                (SocialNetworkImage) v.findViewById(R.id.social_network_snapchat),
                (SocialNetworkImage) v.findViewById(R.id.social_network_instagram),
                (SocialNetworkImage) v.findViewById(R.id.social_network_youtube)
        };
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.list.setAdapter(mAdapter);
        mViewHolder.list.setLayoutManager(new LinearLayoutManager(getContext()));

        // The loop runs over the array length, 4, so the settings must supply a link for indices 0
        // to 3.
        for (int i = 0; i < mViewHolder.socialNetworkImages.length; i++) {
            mViewHolder.socialNetworkImages[i].setSocialNetwork(mSettings.getSocialNetworkLink(i));
            mViewHolder.socialNetworkImages[i].setTracker(mTracker);
        }

        // The menu is loaded only after the adapter is attached, so the items passed to
        // createLeftMenu have a list to appear in.
        mPresenter.loadMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header reflects a login or logout done in another screen,
        // such as the connection screen.
        mPresenter.refreshUserState();
    }

    /*** LeftMenuMVP.View ***/

    @Override
    public void createLeftMenu(List<LeftMenuItem> leftMenuItems) {
        mAdapter.setLeftMenuItems(leftMenuItems);
    }

    @Override
    public void onUserConnected(MediaZProfile userProfile) {
        mAdapter.setHeader(userProfile);
    }

    @Override
    public void onUserNotConnected() {
        // null makes the adapter's header show the login label and the placeholder picture.
        mAdapter.setHeader(null);
    }

    @Override
    public void onLeftMenuHeaderClick() {
        mPresenter.onLeftMenuHeaderScreenClick();
    }

    @Override
    public void openConnectionScreen() {
        ConnectionActivity.startActivity(getContext());
        TransitionHelper.slideUp(getActivity());
    }

    @Override
    public void openProfileScreen() {
        ProfileActivity.startActivity(getContext());
        TransitionHelper.slideUp(getActivity());
    }

    /*** LeftMenuAdapter.OnLeftMenuClickListener ***/

    @Override
    public void onLeftMenuItemClick(LeftMenuItem leftMenuItem) {
        // The item title is a string resource id, which getString resolves to the text used in the
        // analytics label.
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MENU, AnalyticsHelper.Action.SELECT, AnalyticsHelper.Label.LEFT_MENU_SELECT.setVar(getString(leftMenuItem.getTitle())));

        // If the host activity is not a ScreenContainer, the click sends only the analytics event.
        if (getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).replaceScreen(leftMenuItem);
        }
    }

    /**
     * Nothing in this class calls this method; the host calls it when the menu opens, to record a
     * screen hit.
     */
    public void onMenuOpened() {
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.MENU);
    }

    /*** AbstractPresenterFragment ***/

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }
}
