/*
 * Shows the recently played tracks of one channel in a list. A ViewAnimator switches between three
 * panels: the list, a loading indicator, and a retry panel used for both empty and error results.
 * newInstance stores the channel key in the fragment arguments. Each resume and each retry click
 * reads that key back and asks the presenter to load tracks; the presenter answers through
 * displayTracks, onEmptyList or onError. Calls must follow the lifecycle order: injection in
 * onCreate fills the fields, onCreateView builds mViewHolder, and onActivityCreated wires the
 * adapter and listeners before onResume starts a load.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.IntentHelper;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment listing the last songs played on a channel
 */
public class LastSongsPlayedFragment
    extends AbstractPresenterFragment implements LastSongsPlayedMVP.View,
                                                 LastSongsPlayedAdapter.OnLastSongItemClick {

    /**
     * Child indices for mViewHolder.switcher.setDisplayedChild; they must match the order of the
     * switcher's children in last_songs_played_fragment.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR   = 2;

    /**
     * Bundle key under which newInstance stores the channel key; onResume and the retry listener
     * read it back from getArguments().
     */
    private static final String EXTRA_CHANNEL_KEY = "EXTRA_CHANNEL_KEY";

    @Inject LastSongsPlayedMVP.Presenter mPresenter;
    @Inject LastSongsPlayedAdapter       mAdapter;
    @Inject SettingsContainer            mSettings;
    @Inject Tracker                      mTracker;
    @Inject GemiusUtil                   mGemiusUtil;

    private ViewHolder mViewHolder;

    /**
     * Finishes the whole hosting activity, not only this fragment.
     */
    private View.OnClickListener mOnCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    /**
     * Shows the loading panel first, then reloads with the same channel key; the presenter's
     * callback later replaces the loading panel with content or the retry panel.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
            mPresenter.loadTracks(getArguments().getString(EXTRA_CHANNEL_KEY));
        }
    };

    /**
     * @param channel channel for loading the related last played songs
     *
     * @return the last songs played fragment instance
     */
    public static LastSongsPlayedFragment newInstance(Channel channel) {
        // Delegates to the String overload, so channel must be non-null.
        return newInstance(channel.getKey());
    }

    /**
     * @param channelKey key of the channel for loading the related last played songs
     *
     * @return the last songs played fragment instance
     */
    public static LastSongsPlayedFragment newInstance(String channelKey) {
        // The key goes into the arguments rather than a field because Android restores fragment
        // arguments when it recreates the fragment.
        LastSongsPlayedFragment fragment = new LastSongsPlayedFragment();
        Bundle                  args     = new Bundle();
        args.putString(EXTRA_CHANNEL_KEY, channelKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the next line, since mAdapter stays null until inject(this)
        // assigns it.
        DaggerLastSongsPlayedComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        // Routes iTunes link clicks from adapter rows to onItunesLinkClick.
        mAdapter.setOnLastSongItemClick(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.last_songs_played_fragment, container, false);

        mViewHolder = new ViewHolder();
        mViewHolder.switcher = (ViewAnimator) view.findViewById(R.id.switcher);
        mViewHolder.songs = (RecyclerView) view.findViewById(R.id.list);
        mViewHolder.retry = (RetryView) view.findViewById(R.id.retry);
        mViewHolder.close = view.findViewById(R.id.close);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Safe to touch mViewHolder and mAdapter here because onCreate injected the adapter and
        // onCreateView built the holder.
        mViewHolder.songs.setAdapter(mAdapter);
        mViewHolder.songs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mViewHolder.retry.setOnClickListener(mOnRetryClickListener);
        mViewHolder.close.setOnClickListener(mOnCloseListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning to the screen refreshes the list, and the loading
        // panel shows until the presenter responds.
        mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
        mPresenter.loadTracks(getArguments().getString(EXTRA_CHANNEL_KEY));

        // Records a screen hit plus a browse event with value 1 on each resume.
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.THREAD);
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.THREAD, AnalyticsHelper.Action.BROWSE, AnalyticsHelper.Label.BROWSE_THREAD, 1L);

        // The Gemius page for this screen is looked up from the settings before it is sent.
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.LAST_PLAYED_SONGS));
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
    public void displayTracks(List<TrackInfo> trackInfos) {
        // Items are set before switching. The switch happens only when another panel is showing,
        // so a second delivery leaves the content panel untouched.
        mAdapter.setItems(trackInfos);
        if (mViewHolder.switcher.getDisplayedChild() != VIEW_CONTENT) {
            mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
        }
    }

    @Override
    public void onEmptyList() {
        // Empty and error results share the VIEW_ERROR panel; setEmpty versus setError sets which
        // state the RetryView shows.
        mViewHolder.retry.setEmpty();
        mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onError() {
        mViewHolder.retry.setError();
        mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onItunesLinkClick(TrackInfo trackInfo) {
        // The same iTunes link is opened and then used as the label of the DEEPLINK/OPEN analytics
        // event.
        IntentHelper.openWebsite(getContext(), trackInfo.getItunesLink());
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.DEEPLINK, AnalyticsHelper.Action.OPEN, trackInfo.getItunesLink(), 1L);
    }

    /**
     * Caches the view lookups made in onCreateView so later callbacks avoid repeated findViewById
     * calls.
     */
    private static class ViewHolder {
        ViewAnimator       switcher;
        RetryView          retry;
        View close;
        RecyclerView songs;
    }
}
