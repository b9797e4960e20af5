/*
 * Lists media on demand page by page. The fragment receives its presenter, adapter and analytics
 * helpers by injection and wraps the adapter in an EndlessRecyclerViewAdapter that asks for more
 * pages. A ViewAnimator switches between loading, content and error children. The presenter calls
 * back through the MediaOnDemandMVP.View methods, such as updateMedias, onError, onEmptyList,
 * launchMedia and the mixtape results. Row actions from the adapter arrive through
 * OnMediaOnDemandClickListener and are either handled here (share, tag search, playback) or passed
 * to the presenter (download, delete). Injection in onCreate must precede any use of mAdapter or
 * mPresenter, and onCreateView must run before any callback touches mViewHolder.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.LayoutManagerHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.model.interfaces.ScreenContainer;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.EndlessRecyclerViewAdapter;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.home.SlidingPanelContainer;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;
import be.galtavia.mediaz.ui.user.connection.ConnectionActivity;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class MediaOnDemandFragment extends AbstractPresenterFragment implements MediaOnDemandMVP.View, EndlessRecyclerViewAdapter.RequestToLoadMoreListener, MediaOnDemandAdapter.OnMediaOnDemandClickListener, YesNoDialogFragment.OnYesNoDialogClickListener {

    /**
     * Indices of the switcher's children: content, loading and error.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;

    /**
     * Injected fields are not private so the members injector in this package can assign them
     * directly.
     */
    @Inject
    MediaOnDemandMVP.Presenter mPresenter;
    @Inject
    MediaOnDemandAdapter mAdapter;
    @Inject
    @IsTabletQualifier
    boolean mIsTablet;
    @Inject
    Tracker mTracker;
    @Inject
    SettingsContainer mSettings;
    @Inject
    GemiusUtil mGemiusUtil;

    /**
     * Wraps mAdapter and is what the RecyclerView actually shows; this fragment is registered as
     * its load-more listener.
     */
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
    /**
     * Null until onCreateView runs.
     */
    private ViewHolder mViewHolder;


    public static MediaOnDemandFragment newInstance() {
        return new MediaOnDemandFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because building the wrapper and registering the click
        // listener both need the injected mAdapter.
        DaggerMediaOnDemandComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), mAdapter, this, R.layout.loading_footer, false);
        mAdapter.setOnMediaOnDemandClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.base_list_fragment, container, false);
        mViewHolder = new ViewHolder();
        mViewHolder.switcher = (ViewAnimator) v.findViewById(R.id.switcher);
        mViewHolder.list = (RecyclerView) v.findViewById(R.id.list);
        mViewHolder.retry = (RetryView) v.findViewById(R.id.retry);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is given the endless wrapper, while the layout manager helper receives the
        // inner mAdapter.
        mViewHolder.list.setAdapter(mEndlessRecyclerViewAdapter);
        mViewHolder.list.setLayoutManager(LayoutManagerHelper.createLayoutManager(getContext(), mAdapter, mIsTablet));
        mViewHolder.retry.setOnClickListener(mOnRetryClickListener);
        // Loading stays visible until updateMedias, onEmptyList or onError switches the child.
        mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume scrolls to the top and reloads from the first page (true), then sends a
        // screen hit and a page event.
        mViewHolder.list.scrollToPosition(0);
        mPresenter.loadMedias(true);
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.MEDIA_LIST);
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.MEDIA_ON_DEMAND));
    }

    /**
     * Asks the presenter to fetch one media by its id.
     */
    public void tryToLaunchMediaOnDemand(String mediaOnDemandId) {
        mPresenter.loadMedia(mediaOnDemandId);
    }

    /**
     * The first page replaces the list and later pages are appended. Example: page 1 of 3 gives
     * setItems and onDataReady(true); page 3, the last, gives addItems and onDataReady(false). The
     * switcher is changed only when content is not already shown.
     */
    @Override
    public void updateMedias(List<MediaOnDemand> medias, boolean isFirstPage, boolean isLastPage) {
        if (isFirstPage) {
            mAdapter.setItems(medias);
        } else {
            mAdapter.addItems(medias);
        }
        mEndlessRecyclerViewAdapter.onDataReady(!isLastPage);
        if (mViewHolder.switcher.getDisplayedChild() != VIEW_CONTENT) {
            mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
        }
    }

    @Override
    public void launchMedia(MediaOnDemand mediaOnDemand) {
        // Playback only starts when the host activity is a SlidingPanelContainer; otherwise the
        // call does nothing.
        if (getActivity() instanceof SlidingPanelContainer) {
            ((SlidingPanelContainer) getActivity()).launchMediaOnPlayer(mediaOnDemand, mediaOnDemand.getPlayerControlsSet());
        }
    }

    @Override
    public void displayLaunchMediaError() {
        // Shown under the tag "YesNoDialogFragment" in the child fragment manager, without this
        // fragment passed as its listener.
        YesNoDialogFragment.newInstance(getString(R.string.common_error), getString(R.string.common_error_media), getString(android.R.string.ok)).centerMessage().show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onEmptyList() {
        // Empty and error both reuse the error child; the RetryView is put in the matching state
        // before it is shown.
        mViewHolder.retry.setEmpty();
        mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onError() {
        mViewHolder.retry.setError();
        mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onMixtapeRecorded(FavoriteMixtape favoriteMixtape) {
        // The download event is sent only once the presenter reports a recorded mixtape. The user
        // is then moved to the favorites screen if the activity can replace screens.
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MEDIA, AnalyticsHelper.Action.DOWNLOAD, favoriteMixtape.getTitle(), 1L);
        if (getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).replaceScreen(LeftMenu.FAVORITES.getLeftMenuItem());
        }
    }

    @Override
    public void onMixtapeRecordingError() {
        YesNoDialogFragment.newInstance(getString(R.string.common_error), getString(R.string.common_error_retry_message), getString(android.R.string.ok)).centerMessage().show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onMixtapeDeleted(MediaOnDemand mediaOnDemand) {
        // Only rebinds the existing rows; the list contents are not changed here.
        mAdapter.refreshItems();
    }

    @Override
    public void onUserNotConnected() {
        // This fragment is passed as the dialog's listener, so choosing login reaches onYesClick.
        YesNoDialogFragment.newInstance(this, getString(R.string.common_download_forbidden_title), getString(R.string.common_download_forbidden_sub_title), getString(R.string.login), getString(R.string.common_cancel)).centerMessage().show(getChildFragmentManager(), "YesNoDialogFragment");

    }

    @Override
    public void onShareClick(MediaOnDemand mediaOnDemand) {
        // A null type is sent as an empty string.
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SOCIAL, AnalyticsHelper.Action.SHARE, AnalyticsHelper.Label.SHARE.setVar(mediaOnDemand.getTitle()), 1L, mediaOnDemand.getType() != null ? mediaOnDemand.getType().getStringType() : "", "", mediaOnDemand.getTitle(), mediaOnDemand.getId());
        ShareHelper.shareUrl(getContext(), mediaOnDemand.getShareUrl());
    }

    @Override
    public void onDownloadClick(MediaOnDemand mediaOnDemand) {
        mPresenter.recordMixtape(mediaOnDemand);
    }

    @Override
    public void onYesClick(YesNoDialogFragment dialogFragment, int requestCode) {
        dialogFragment.dismiss();
        ConnectionActivity.startActivity(getContext());
        TransitionHelper.slideUp(getActivity());
    }

    @Override
    public void onNoClick(YesNoDialogFragment dialogFragment, int requestCode) {
        dialogFragment.dismiss();
    }

    @Override
    public void onDeleteClick(MediaOnDemand mediaOnDemand) {
        // The removal event is sent before the deletion is requested, whatever its outcome.
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.BOOKMARK, AnalyticsHelper.Action.REMOVE, AnalyticsHelper.Label.MEDIA, 1L, mediaOnDemand.getProgramLabel(), "",  mediaOnDemand.getTitle(), mediaOnDemand.getId() );
        mPresenter.deleteMixtape(mediaOnDemand);
    }

    @Override
    public void onMediaOnDemandClick(MediaOnDemand mediaOnDemand) {
        launchMedia(mediaOnDemand);
    }

    @Override
    public void onTagClicked(String tag) {
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.TAG, AnalyticsHelper.Action.CLICK, tag, 1L);
        SearchResultsActivity.startActivity(getContext(), tag, SearchResultsActivity.SearchType.TAG);
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // false requests a follow-up page, unlike the true used on resume and retry.
        mPresenter.loadMedias(false);
    }

    /**
     * Holds the views found in onCreateView for the later callbacks.
     */
    private static class ViewHolder {
        ViewAnimator switcher;
        RecyclerView list;
        RetryView retry;
    }

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows loading again before reloading from the first page.
            mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
            mPresenter.loadMedias(true);
        }
    };
}
