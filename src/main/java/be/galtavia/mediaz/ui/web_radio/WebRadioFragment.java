/*
 * Shows the list of web radios and drives playback through a bound player service. Dependencies
 * are injected in onCreate and views are looked up in onCreateView. onActivityCreated then wires
 * the listeners, asks the presenter to load, and binds the service through the host activity if
 * that activity implements PlayerServiceBound. The presenter answers through updateWebRadios,
 * onEmptyList or onError, which switch the ViewAnimator between its content, loading and error
 * children. Clicking a radio, back or forward calls loadRadio to hand a channel to the service;
 * back and forward also scroll the list, using the radio list kept in WebRadioManager.
 */
package be.galtavia.mediaz.ui.web_radio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.SizeHelper;
import be.galtavia.mediaz.manager.WebRadioManager;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.service.player.AbstractPlayerStateChangeListener;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.service.player.PlayerStateChangeListener;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class WebRadioFragment extends AbstractPresenterFragment implements WebRadioMVP.View, WebRadioAdapter.OnWebRadioClickListener {

  /**
   * Child indexes passed to the switcher ViewAnimator, so they must match the order of its
   * children in the layout.
   */
  private static final int VIEW_CONTENT = 0;
  private static final int VIEW_LOADING = 1;
  private static final int VIEW_ERROR   = 2;

  @Inject
  WebRadioMVP.Presenter mPresenter;

  @Inject
  WebRadioAdapter mAdapter;

  @Inject
  SettingsContainer mSettings;

  @Inject
  Tracker mTracker;

  @Inject
  GemiusUtil mGemiusUtil;

  /**
   * Filled in onCreateView; every handler and callback below dereferences it, so none of them may
   * run before that.
   */
  private ViewHolder mViewHolder;

  /**
   * Null until onServiceConnected runs; loadRadio and the back and forward handlers check it and
   * do nothing while it is null.
   */
  private PlayerService mPlayerService;
  /**
   * Set only when the host activity implements PlayerServiceBound; onDestroy unbinds through it.
   */
  private PlayerServiceBound mPlayerServiceBound;

  /*
   * ServiceConnection binding player service.
   */
  private ServiceConnection mServiceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      // If a Channel is already playing when the service connects, the adapter is told which one
      // and the controls are enabled; otherwise back and forward stay disabled until a radio is
      // picked.
      mPlayerService = ((PlayerService.PlayerServiceBinder) service).getService();
      //initialize the current PlayerMedia in adapter
      if (mPlayerService.isPlaying() && mPlayerService.getPlayingMedia() instanceof be.galtavia.mediaz.model.Channel) {
        mAdapter.setCurrentPlayingChannel((be.galtavia.mediaz.model.Channel) mPlayerService.getPlayingMedia());

        // The scroll runs on this thread's looper after 800 ms and reads the playing media again
        // at that moment, not the value checked above.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            scrollToWebRadio(mPlayerService.getPlayingMedia().getId(), null);
          }
        }, 800);
        setControlEnabled(true);
      } else {
        setControlEnabled(false);
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
  };

  private View.OnClickListener mOnCloseClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      getActivity().finish();
    }
  };

  private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Shows the loading child again before retrying, so only the presenter's callback moves the
      // view off it.
      mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
      mPresenter.loadWebRadios();
    }
  };

  /**
   * Registered with the service by loadRadio and removed from it in onDestroy.
   */
  private PlayerStateChangeListener mPlayerStateChangeListener = new AbstractPlayerStateChangeListener() {
    @Override
    public void onPlay(PlayerMedia media) {
      //played media is webradio so we initialize the webadaptier with this media
      if (media != null && media instanceof Channel){
        // Keeps the adapter's current playing channel in step with what the service reports as
        // playing.
        mAdapter.setCurrentPlayingChannel((Channel)mPlayerService.getPlayingMedia());
      }
    }
  };

  private View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Acts only when the button is enabled, the service is bound and a Channel is playing; the
      // adapter picks the neighbouring radio and may return null, in which case nothing changes.
      if (mViewHolder.back.isEnabled() && mPlayerService != null && mPlayerService.getPlayingMedia() != null
          && mPlayerService.getPlayingMedia() instanceof be.galtavia.mediaz.model.Channel) {

        WebRadio wr = mAdapter.backOrForwardPlayingChannel((Channel) mPlayerService.getPlayingMedia(), WebRadioAdapter.DIRECTION.BACK);

        /* scroll to wr in list and load wr in player */
        if (wr != null) {
          loadRadio(wr);
          // The direction makes scrollToWebRadio offset the scroll by one item that way, as traced
          // there.
          scrollToWebRadio(wr.getChannel().getId(), WebRadioAdapter.DIRECTION.BACK);
        }

      }

    }
  };

  private View.OnClickListener mOnForwardClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Same guards as the back handler, stepping the other way through the adapter.
      if (mViewHolder.forward.isEnabled() && mPlayerService != null && mPlayerService.getPlayingMedia() != null
          && mPlayerService.getPlayingMedia() instanceof be.galtavia.mediaz.model.Channel) {

        WebRadio wr = mAdapter.backOrForwardPlayingChannel((Channel) mPlayerService.getPlayingMedia(), WebRadioAdapter.DIRECTION.FORWARD);

        /* scroll to wr in list and load wr in player */
        if (wr != null) {
          loadRadio(wr);
          scrollToWebRadio(wr.getChannel().getId(), WebRadioAdapter.DIRECTION.FORWARD);
        }
      }
    }
  };

  public static WebRadioFragment newInstance() {
    return new WebRadioFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first: mAdapter is null until the component fills it, and only then can
    // the adapter be told to report clicks to onWebRadioClick.
    DaggerWebRadioComponent.builder()
        .applicationComponent(Application.getApplicationComponent())
        .build()
        .inject(this);
    mAdapter.setOnWebRadioClickListener(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.web_radio_fragment, container, false);

    // View injection
    mViewHolder = new ViewHolder();
    mViewHolder.close = v.findViewById(R.id.close);
    mViewHolder.cover = v.findViewById(R.id.cover);
    mViewHolder.back = (ImageButton) v.findViewById(R.id.back);
    mViewHolder.forward = (ImageButton) v.findViewById(R.id.forward);
    mViewHolder.switcher = (ViewAnimator) v.findViewById(R.id.switcher);
    mViewHolder.list = (RecyclerView) v.findViewById(R.id.list);
    mViewHolder.retry = (RetryView) v.findViewById(R.id.retry);

    return v;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Reads mViewHolder.cover, so it relies on onCreateView having already run.
    manageCoverSize();

    // UI elements initialisation
    mViewHolder.close.setOnClickListener(mOnCloseClickListener);
    mViewHolder.back.setOnClickListener(mOnBackClickListener);
    mViewHolder.forward.setOnClickListener(mOnForwardClickListener);
    mViewHolder.list.setAdapter(mAdapter);
    mViewHolder.list.setLayoutManager(new LinearLayoutManager(getContext()));
    mViewHolder.retry.setOnClickListener(mOnRetryClickListener);

    // Load stuff
    mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
    // The presenter replies through updateWebRadios, onEmptyList or onError, each of which leaves
    // the loading child.
    mPresenter.loadWebRadios();

    // Without a PlayerServiceBound host the service is never bound, so mPlayerService stays null
    // and loadRadio returns early.
    if (getActivity() instanceof PlayerServiceBound) {
      mPlayerServiceBound = (PlayerServiceBound) getActivity();
      mPlayerServiceBound.doBindPlayerService(mServiceConnection);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume sends one screen hit, one browse event with value 1 and one page event taken
    // from the settings, so returning to the screen counts again.
    AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.EPG_CHANNEL);
    AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.EPG, AnalyticsHelper.Action.BROWSE, AnalyticsHelper.Label.BROWSE_EPG, 1L);
    mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.WEB_RADIO));
  }

  private void manageCoverSize(){
    SizeHelper.manageRatio(getContext(), mViewHolder.cover,
            getResources().getDimensionPixelOffset(R.dimen.web_radio_top_cover_width),
            getResources().getDimensionPixelOffset(R.dimen.web_radio_top_cover_height),
            (int) (getResources().getDimension(R.dimen.web_radio_top_cover_margin) * 2)  //left and right margins
    );
  }

  @Override
  public void onDestroy() {
    // The service outlives this screen, so it must not keep calling back the listener that
    // loadRadio added.
    if (mPlayerService != null) {
      mPlayerService.removePlayerStateChangeListener(mPlayerStateChangeListener);
    }
    if (mPlayerServiceBound != null) {
      mPlayerServiceBound.doUnbindService();
    }
    super.onDestroy();
  }

  @Override
  public void updateWebRadios(List<WebRadio> webRadios) {
    // Stored in the WebRadioManager singleton because scrollToWebRadio looks positions up there,
    // not in the adapter; both receive the same list, so positions agree.
    WebRadioManager.getInstance().setWebRadios(webRadios);
    mAdapter.setItems(webRadios);
    // Avoids a redundant switch when content is already showing.
    if (mViewHolder.switcher.getDisplayedChild() != VIEW_CONTENT) {
      mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
    }
  }

  @Override
  public void onEmptyList() {
    // An empty result and an error share the error child; the RetryView is put into the matching
    // state first.
    mViewHolder.retry.setEmpty();
    mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
  }

  @Override
  public void onError() {
    mViewHolder.retry.setError();
    mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);

  }

  @Override
  public void onWebRadioClick(WebRadio webRadio) {
    // Picking a radio enables back and forward before the radio is loaded.
    setControlEnabled(true);
    loadRadio(webRadio);
  }

  @Override
  public BaseMVP.Presenter getPresenter() {
    return mPresenter;
  }

  @Override
  public BaseMVP.View getMVPView() {
    return this;
  }

  /**
   * scroll recycleview to channelId in parameter
   *
   * @param channelId wr to scroll
   */
  private void scrollToWebRadio(String channelId, WebRadioAdapter.DIRECTION direction) {
    // Position is the index of the first radio whose channel id matches. BACK scrolls to
    // position-1 unless the match is first or last; FORWARD scrolls to position+1 unless it is
    // first. With five radios and a match at 2, BACK scrolls to 1 and FORWARD to 3; a match at 0
    // going FORWARD, or at 4 going BACK, scrolls to the match itself, as does a null direction.
    int position = 0;

    for (WebRadio wr : WebRadioManager.getInstance().getWebRadios()) {
      if (channelId.equals(wr.getChannel().getId())) {
        break;
      }
      position++;
    }

    if (direction == WebRadioAdapter.DIRECTION.BACK && position != WebRadioManager.getInstance().getWebRadios().size()-1
        && position-1 >= 0) {
      mViewHolder.list.smoothScrollToPosition(position-1);
    } else if (direction == WebRadioAdapter.DIRECTION.FORWARD && position != 0) {
      mViewHolder.list.smoothScrollToPosition(position+1);
    } else {
      mViewHolder.list.smoothScrollToPosition(position);
    }

  }

  /**
   * Load the webRadio in the player and attach a player state change listener to it
   *
   * @param webRadio the webRadio to play
   */
  private void loadRadio(WebRadio webRadio) {
    // Without a bound service the selection is dropped, analytics event included.
    if (mPlayerService == null) {
      return;
    }
    // The event label carries the selected channel's title.
    AnalyticsHelper.sendEvent(
        mTracker,
        AnalyticsHelper.Category.EPG,
        AnalyticsHelper.Action.SELECT,
        AnalyticsHelper.Label.MENU_EPG_ITEM.setVar(webRadio.getChannel().getTitle()),
        1L);

    mPlayerService.loadMedia(webRadio.getChannel());
    mPlayerService.setPlayerMetadataProvider(webRadio.getCurrentTrack());
    // The listener is added before playOrResume, so it is registered before this call can report a
    // play.
    mPlayerService.addPlayerStateChangeListener(mPlayerStateChangeListener);
    mPlayerService.playOrResume();
  }

  /**
   * disable or enable back and forward button function of parameter
   *
   * @param enable enable of disable button
   */
  public void setControlEnabled(boolean enable) {
    // Only toggles the enabled state; the back and forward handlers check isEnabled themselves
    // before acting.
    mViewHolder.back.setEnabled(enable);
    mViewHolder.forward.setEnabled(enable);
  }

  //  ui elements
  private static class ViewHolder {
    View           close;
    View           cover;
    ImageButton    back;
    ImageButton    forward;
    ViewAnimator   switcher;
    RecyclerView   list;
    RetryView      retry;
  }

}
