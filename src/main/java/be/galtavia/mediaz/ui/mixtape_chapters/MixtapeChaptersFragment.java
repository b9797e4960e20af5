/*
 * Shows a mixtape's chapter list with its cover, highlights the chapter being played, and seeks
 * the player when a chapter is tapped. The media passed to newInstance is read back from the
 * arguments in onActivityCreated, which asks the presenter to load its detail. The presenter
 * answers through displayChapters, displayCover, onEmptyList or onError, and a ViewAnimator
 * switches between the content, loading and error children. Binding to PlayerService through the
 * hosting activity starts a presenter timer that calls fetchPlayerPosition, and the position comes
 * back as a chapter index for the adapter's selection. Injection in onCreate must run before any
 * of this, since the adapter, presenter and tracker come from it.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.SizeHelper;
import be.galtavia.mediaz.model.MediaChapter;
import be.galtavia.mediaz.model.interfaces.MixtapePlayerMedia;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.widget.RetryView;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class MixtapeChaptersFragment extends AbstractPresenterFragment implements MixtapeChaptersMVP.View,
        MixtapeChaptersAdapter.MixtapeChaptersAdapterListener {

    /**
     * Bundle key under which newInstance stores the media; onActivityCreated and the retry
     * listener read it back with the same key.
     */
    private static final String ARG_MIXTAPE_PLAYER_MEDIA = "ARG_MIXTAPE_PLAYER_MEDIA";

    private ViewHolder mViewHolder;

    /**
     * Child indices passed to the ViewAnimator's setDisplayedChild, so they must follow the order
     * of the switcher's children in the layout.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;

    @Inject
    Picasso mPicasso;

    @Inject
    MixtapeChaptersMVP.Presenter mPresenter;

    @Inject
    MixtapeChaptersAdapter mAdapter;

    @Inject
    Tracker mTracker;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected, which is why onStart,
     * fetchPlayerPosition and onChapterClicked check it first.
     */
    private PlayerService mPlayerService;
    /**
     * Kept only when the hosting activity implements PlayerServiceBound; that activity performs
     * the binding with mServiceConnection.
     */
    private PlayerServiceBound mPlayerServiceBound;

    /**
     * The media is stored as a Parcelable argument so the fragment can read it back in
     * onActivityCreated and on retry, including after re-creation.
     */
    public static MixtapeChaptersFragment newInstance(MixtapePlayerMedia mixtapePlayerMedia) {
        MixtapeChaptersFragment mixtapeChaptersFragment = new MixtapeChaptersFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MIXTAPE_PLAYER_MEDIA, mixtapePlayerMedia);
        mixtapeChaptersFragment.setArguments(args);
        return mixtapeChaptersFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four injected fields; the setListener call below needs mAdapter, so it must
        // come after injection.
        DaggerMixtapeChaptersComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        mAdapter.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mixtape_chapters_fragment, container, false);

        mViewHolder = new ViewHolder();
        mViewHolder.chapters = (RecyclerView) rootView.findViewById(R.id.list);
        mViewHolder.cover = (ImageView) rootView.findViewById(R.id.image);
        mViewHolder.close = rootView.findViewById(R.id.close);
        mViewHolder.retry = (RetryView) rootView.findViewById(R.id.retry);
        mViewHolder.switcher = (ViewAnimator) rootView.findViewById(R.id.switcher);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreateView because it needs both mViewHolder.cover and a
        // context.
        manageCoverSize();

        mViewHolder.chapters.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mViewHolder.chapters.setAdapter(mAdapter);

        mViewHolder.close.setOnClickListener(mOnCloseListener);
        mViewHolder.retry.setOnClickListener(mOnRetryClickListener);

        Bundle bundle = getArguments();

        MixtapePlayerMedia mixtapePlayerMedia = bundle.getParcelable(ARG_MIXTAPE_PLAYER_MEDIA);
        if (mixtapePlayerMedia != null) {
            // The media is kept as the list's tag so onResume and onChapterClicked can read its
            // title for analytics.
            mViewHolder.chapters.setTag(mixtapePlayerMedia);
            mPresenter.loadMediaDetail(mixtapePlayerMedia.getId());
            mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
        }

        // We need to bind to the PlayerService to follow the player position
        if (getActivity() instanceof PlayerServiceBound) {
            mPlayerServiceBound = (PlayerServiceBound) getActivity();
            // Binding completes asynchronously in mServiceConnection, which then starts position
            // polling.
            mPlayerServiceBound.doBindPlayerService(mServiceConnection);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop disposed the position polling; restart it when coming back with the service bound.
        if (mPlayerService != null) {
            mPresenter.startPositionFetching();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen hit is sent on every resume, and the browse event only when a media tag was set
        // in onActivityCreated.
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.MEDIA_DETAIL_CHAPTER_MIXTAPE);

        if (mViewHolder.chapters.getTag() instanceof MixtapePlayerMedia) {
            MixtapePlayerMedia mixtapeMedia = (MixtapePlayerMedia) mViewHolder.chapters.getTag();
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MEDIA_CHAPTER, AnalyticsHelper.Action.BROWSE, mixtapeMedia.getTitle());
        }
    }

    /**
     * Hands the cover view to SizeHelper with the tape width and height dimensions plus twice the
     * margin dimension, truncated to an int.
     */
    private void manageCoverSize() {
        SizeHelper.manageRatio(getContext(),
                mViewHolder.cover,
                getResources().getDimensionPixelOffset(R.dimen.mixtape_top_tape_width),
                getResources().getDimensionPixelOffset(R.dimen.mixtape_top_tape_height),
                (int) (getResources().getDimension(R.dimen.mixtape_top_tape_margin) * 2));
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
    public void displayChapters(List<MediaChapter> mediaChapters) {
        // Replaces the adapter's items; the switch below is skipped when content is already
        // displayed, so later calls only refresh the list.
        mAdapter.setItems(mediaChapters);

        if (mViewHolder.switcher.getDisplayedChild() != VIEW_CONTENT) {
            mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
        }
    }

    @Override
    public void displayCover(String landscapeImageUrl) {
        // Picasso loads the landscape image asynchronously into the cover view sized by
        // manageCoverSize.
        mPicasso.load(landscapeImageUrl)
                .into(mViewHolder.cover);
    }

    @Override
    public void fetchPlayerPosition() {
        // Called on each presenter tick; with no service bound the tick is dropped, otherwise the
        // raw position goes back to the presenter, which maps it to a chapter index.
        if (mPlayerService != null) {
            mPresenter.setPlayerPosition(mPlayerService.getPlayerPosition());
        }
    }

    @Override
    public void setCurrentTrackPosition(int currentChapterIndex) {
        mAdapter.updateSelectedItem(currentChapterIndex);
    }

    @Override
    public void onEmptyList() {
        // Empty and error results both show the VIEW_ERROR child; only the RetryView's state
        // differs.
        mViewHolder.retry.setEmpty();
        mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onError() {
        mViewHolder.retry.setError();
        mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onChapterClicked(MediaChapter mediaChapter) {
        if (mPlayerService != null) {
            // Chapter time is scaled by 1000 before seeking, so a chapter at 90 seconds seeks to
            // 90000. Taps made before the service is bound do not seek but are still tracked.
            mPlayerService.setPlayerPosition(mediaChapter.getTimeInSeconds() * 1000);
        }

        if (mViewHolder.chapters.getTag() instanceof MixtapePlayerMedia) {
            MixtapePlayerMedia mixtapeMedia = (MixtapePlayerMedia) mViewHolder.chapters.getTag();
            // The SELECT event label is the media title and the chapter title, joined by the
            // formatted_dashed_strings resource.
            AnalyticsHelper.sendEvent(mTracker,
                    AnalyticsHelper.Category.MEDIA_CHAPTER,
                    AnalyticsHelper.Action.SELECT,
                    getString(R.string.formatted_dashed_strings, mixtapeMedia.getTitle(), mediaChapter.getTitle()));
        }
    }

    private View.OnClickListener mOnCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Close finishes the whole hosting activity, not just this fragment.
            getActivity().finish();
        }
    };

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows loading before reloading; the result again arrives through displayChapters,
            // onEmptyList or onError.
            mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);

            Bundle bundle = getArguments();
            MixtapePlayerMedia mixtapePlayerMedia = bundle.getParcelable(ARG_MIXTAPE_PLAYER_MEDIA);
            if (mixtapePlayerMedia != null) {
                mPresenter.loadMediaDetail(mixtapePlayerMedia.getId());
            }
        }
    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            PlayerService.PlayerServiceBinder binder = (PlayerService.PlayerServiceBinder) service;
            mPlayerService = binder.getService();
            // Polling starts only once the service is known, because fetchPlayerPosition needs it.
            mPresenter.startPositionFetching();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Polling keeps running after a disconnect; fetchPlayerPosition ignores its ticks
            // until the service connects again.
            mPlayerService = null;
        }
    };

    /**
     * Holds the views looked up once in onCreateView.
     */
    private static class ViewHolder  {
        RecyclerView chapters;
        ImageView cover;
        View close;
        ViewAnimator switcher;
        RetryView retry;
    }
}
