/*
 * Shows mixtapes in a two-column grid and passes user actions to an injected presenter, which
 * answers through the MixtapeMVP.View callbacks below. A ViewAnimator switches between the list, a
 * loader and a shared error/empty panel. The screen starts on the loader, and onResume asks the
 * presenter to load, so the list reloads on every return to the screen. Adapter clicks can launch
 * playback through the host activity, share a URL, or ask the presenter to record or delete a
 * download. Replies to those requests arrive as callbacks that refresh the list, change screen or
 * show a dialog.
 */
package be.galtavia.mediaz.ui.mixtape;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.model.interfaces.ScreenContainer;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.home.SlidingPanelContainer;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.user.connection.ConnectionActivity;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class MixtapeFragment extends AbstractPresenterFragment implements MixtapeMVP.View,
        MixtapeAdapter.OnMixtapeClickListener, YesNoDialogFragment.OnYesNoDialogClickListener {

    // region attributes

    private static final int VIEW_CONTENT = 0;
    /**
     * VIEW_CONTENT, VIEW_LOADING and VIEW_ERROR are child indexes passed to setDisplayedChild, so
     * they must follow the order of the switcher's children in base_list_fragment.
     */
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;

    /**
     * All five injected fields are null until the DaggerMixtapeComponent call in onCreate fills
     * them, so nothing may use them earlier.
     */
    @Inject MixtapeMVP.Presenter mPresenter;
    @Inject MixtapeAdapter mAdapter;
    @Inject SettingsContainer mSettings;
    @Inject Tracker mTracker;
    @Inject GemiusUtil mGemiusUtil;

    /**
     * Set in onCreateView and read by onActivityCreated, the retry listener and the view
     * callbacks, so those callbacks rely on onCreateView having run.
     */
    private ViewHolder mViewHolder;

    // endregion

    // region Constructors

    public static MixtapeFragment newInstance() {
        return new MixtapeFragment();
    }

    // endregions

    // region Life cycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields from the application-wide component; the next line already
        // needs the injected mAdapter.
        DaggerMixtapeComponent.builder().
                applicationComponent(Application.getApplicationComponent())
                .build().inject(this);
        mAdapter.setOnMixtapeClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.base_list_fragment, container, false);
        mViewHolder = new ViewHolder();
        mViewHolder.switcher = (ViewAnimator)v.findViewById(R.id.switcher);
        mViewHolder.list = (RecyclerView) v.findViewById(R.id.list);
        mViewHolder.retry = (RetryView) v.findViewById(R.id.retry);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The grid has two spans per row, and the lookup gives position 0 both spans. The first
        // item therefore fills a whole row, then items pair up: positions 1 and 2 share row two,
        // and positions 3 and 4 share row three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });

        mViewHolder.list.setAdapter(mAdapter);
        mViewHolder.list.setLayoutManager(layoutManager);
        mViewHolder.retry.setOnClickListener(this.mOnRetryClickListener);
        // The screen starts on the loader; the load started in onResume then leads to a callback
        // that switches to content or error.
        mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list reloads whenever the fragment
        // comes back to the foreground.
        mPresenter.loadMixtapes();
        // tracking
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.MEDIA_LIST_MIXTAPE);
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.MIX_TAPE));
    }

    // endregion

    // region public interface

    public void tryToLaunchMixtape(String mixtapeId) {
        // Entry point for callers outside the adapter. The id goes to the presenter, and the
        // outcome comes back through a View callback such as launchMixtape or
        // displayLaunchMixtapeError.
        mPresenter.loadMixtape(mixtapeId);
    }

    // endregion

    // region callbacks MixtapeMVP.View

    @Override
    public void updateMixtapes(List<MediaOnDemand> mixtapes) {
        mAdapter.setItems(mixtapes);
        // Skips switching when the list is already shown, which is the case on reloads after the
        // first one.
        if(mViewHolder.switcher.getDisplayedChild() != VIEW_CONTENT) {
            mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
        }
    }

    @Override
    public void launchMixtape(MediaOnDemand mixtape) {
        // Playback is handed to the host activity; if the host is not a SlidingPanelContainer,
        // nothing happens.
        if(getActivity() instanceof SlidingPanelContainer) {
            ((SlidingPanelContainer)getActivity()).launchMediaOnPlayer(
                    mixtape,
                    PlayerControlsSet.MIX_TAPE
            );
        }
    }

    @Override
    public void displayLaunchMixtapeError() {
        // Built with the three-string factory, unlike the one in onUserNotConnected, so this
        // fragment is not passed in as the listener. Every dialog here uses the same tag.
        YesNoDialogFragment.newInstance(
                getString(R.string.common_error),
                getString(R.string.common_error_mixtape),
                getString(android.R.string.ok))
                .centerMessage()
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onShareClick(MediaOnDemand mixtape) {
        // The share label gets the title through setVar. The remaining arguments are the count 1L,
        // the program label, an empty string, the title and the id.
        AnalyticsHelper.sendEvent(mTracker,
                AnalyticsHelper.Category.SOCIAL,
                AnalyticsHelper.Action.SHARE,
                AnalyticsHelper.Label.SHARE.setVar(mixtape.getTitle()),
                1L,
                mixtape.getProgramLabel(),
                "",
                mixtape.getTitle(),
                mixtape.getId());

        ShareHelper.shareUrl(getContext(), mixtape.getShareUrl());
    }

    @Override
    public void onDownloadClick(MediaOnDemand mixtape) {
        // The View callbacks tied to recording are onMixtapeRecorded, onMixtapeRecordingError and
        // onUserNotConnected.
        mPresenter.recordMixtape(mixtape);
    }

    @Override
    public void onYesClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // Handles the dialog from onUserNotConnected, which passes this fragment as its listener.
        // Yes opens ConnectionActivity with a slide-up transition, and requestCode is not read.
        dialogFragment.dismiss();
        ConnectionActivity.startActivity(getContext());
        TransitionHelper.slideUp(getActivity());
    }

    @Override
    public void onNoClick(YesNoDialogFragment dialogFragment, int requestCode) {
        dialogFragment.dismiss();
    }

    @Override
    public void onDeleteClick(MediaOnDemand mixtape) {
        // The removal is tracked before the delete request, so the event is sent even if deletion
        // later fails.
        AnalyticsHelper.sendEvent(mTracker,
                AnalyticsHelper.Category.BOOKMARK,
                AnalyticsHelper.Action.REMOVE,
                AnalyticsHelper.Label.MEDIA,
                1L,
                mixtape.getProgramLabel(),
                "",
                mixtape.getTitle(),
                mixtape.getId());
        mPresenter.deleteMixtape(mixtape);
    }

    @Override
    public void onMixtapeClick(MediaOnDemand mixtape) {
        // A plain click plays the item straight away through launchMixtape, without a presenter
        // round trip.
        launchMixtape(mixtape);
    }

    @Override
    public void onEmptyList() {
        // The empty and error states share the VIEW_ERROR child; the RetryView is put into the
        // matching mode before it is shown.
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
        AnalyticsHelper.sendEvent(mTracker,
                AnalyticsHelper.Category.MEDIA,
                AnalyticsHelper.Action.DOWNLOAD, favoriteMixtape.getTitle(), 1L);

        // Once a download is recorded, the host is asked to switch to the favorites screen, but
        // only if it is a ScreenContainer.
        if (getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).replaceScreen(LeftMenu.FAVORITES.getLeftMenuItem());
        }
    }

    @Override
    public void onMixtapeRecordingError() {
        YesNoDialogFragment.newInstance(
                getString(R.string.common_error),
                getString(R.string.common_error_retry_message),
                getString(android.R.string.ok))
                .centerMessage()
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onMixtapeDeleted(MediaOnDemand mediaOnDemand) {
        // The argument is not read; the adapter refreshes its items itself.
        mAdapter.refreshItems();
    }

    @Override
    public void onUserNotConnected() {
        YesNoDialogFragment.newInstance(this,
                getString(R.string.common_download_forbidden_title),
                getString(R.string.common_download_forbidden_sub_title),
                getString(R.string.login),
                getString(R.string.common_cancel))
                .centerMessage()
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    // endregion

    // region Inject

    @Override
    public BaseMVP.Presenter getPresenter() {
        // Gives AbstractPresenterFragment the injected presenter and, through getMVPView, this
        // fragment as its view.
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Retry shows the loader again and repeats the same load that onResume starts.
     */
    private  View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
            mPresenter.loadMixtapes();
        }
    };

    // endregion

    // region view holder

    private static class ViewHolder {
        /**
         * These three fields are filled from R.id.list, R.id.retry and R.id.switcher in
         * onCreateView.
         */
        private RecyclerView list;
        private RetryView retry;
        private ViewAnimator switcher;
    }


    // endregions

}
