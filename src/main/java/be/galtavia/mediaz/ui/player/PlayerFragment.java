/*
 * Hosts the app's media player inside a sliding panel: a collapsed mini player that expands into a
 * full player view, plus a separate full-screen player activity. Once the activity is created it
 * wires the click and panel-slide listeners, then asks the hosting activity to bind the player
 * service. The connection callback hands the service to both the fragment and the current
 * PlayerUiController, then loads default media. The controller is swapped when a different
 * controls set is needed: web radio, live, one given by the caller, or one matched to the playing
 * media. Each swap releases the old controller's seek bar controller, then runs init,
 * setPlayerService and onStart in that order.
 */
package be.galtavia.mediaz.ui.player;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.ScreenHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.model.interfaces.ScreenContainer;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.UserSettingsContainer;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.base.BaseFragment;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.home.SlidingPanelContainer;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerUiController;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerUiControllerProvider;
import be.galtavia.mediaz.ui.player.widgets.CircularSeekBar;
import be.galtavia.mediaz.ui.player.widgets.MiniPlayerView;
import be.galtavia.mediaz.ui.player.widgets.PlayerMaskView;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsView;
import be.galtavia.mediaz.ui.user.connection.ConnectionActivity;

import com.google.android.gms.analytics.Tracker;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import javax.inject.Inject;

/**
 * Each PlayerUiController is registered with this fragment as both its mixtape-download and its
 * video behaviour manager in initPlayerUiController, so the controller can call back into the
 * methods at the end of this class.
 */
public class PlayerFragment extends BaseFragment implements MixtapeDownloadBehaviourManager, VideoBehaviourManager,
		YesNoDialogFragment.OnYesNoDialogClickListener
{
	/**
	 * Alpha of the plain background while the panel is collapsed. The slide listener subtracts the
	 * player wrapper alpha from it, so it reaches 0 once the wrapper alpha passes 0.95.
	 */
	private static final float PLAIN_BACKGROUND_INITIAL_ALPHA = 0.95f;
	/**
	 * While any non-null tag sits on the fullscreen view, the next onPause skips turning on
	 * background audio and then clears the tag, so the marker works for one pause only.
	 */
	private static final String TAG_FULL_SCREEN_LAUNCHED = "TAG_FULL_SCREEN_LAUNCHED";
	/**
	 * onActivityResult reacts only to this request code.
	 */
	private static final int REQUEST_FULL_SCREEN_ACTIVITY = 3333;

	@Inject
	Tracker mTracker;

	@Inject
	UserSettingsContainer mUserSettings;

	/**
	 * Views bound in onCreateView and handed to each controller's init. The public fields can be
	 * read by controllers in other packages, the package-private ones only within this package.
	 * The holder is set to null in onDestroyView.
	 */
	public static class ViewHolder
	{
		public MiniPlayerView miniPlayerView;
		public JWPlayerView jwPlayerView;
		public TextView adTime;
		public View fullscreen;
		ViewGroup blurredBackground;
		public ViewGroup playerParent;
		View playerSlidingClickableZone;
		public ImageView playerImage;
		public View playerWrapper;
		public TextView currentTime;
		public TextView totalTime;
		public CircularSeekBar seekBar;
		PlayerMaskView mask;
		public PlayerControlsView playerControlsView;
		View plainBackground;
	}

	/**
	 * Keeps the controller that was current at bind time, not any controller swapped in later.
	 */
	private static class PlayerServiceConnection implements ServiceConnection
	{
		private PlayerUiController mPlayerUiController;
		private JWPlayerView mPlayer;
		private PlayerFragment mPlayerFragment;
		private boolean mIsAutoPlayEnabled;

		PlayerServiceConnection(PlayerUiController playerUiController, JWPlayerView player, PlayerFragment playerFragment,
								boolean isAutoPlayEnabled)
		{
			mPlayerUiController = playerUiController;
			mPlayer = player;
			mPlayerFragment = playerFragment;
			mIsAutoPlayEnabled = isAutoPlayEnabled;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder)
		{
			// The local JWPlayerView becomes the service's active player before anyone else
			// receives the service.
			PlayerService playerService = ((PlayerService.PlayerServiceBinder) binder).getService();
			playerService.setActivePlayer(mPlayer);
			mPlayerFragment.setPlayerService(playerService);
			mPlayerUiController.setPlayerService(playerService);
			// Autoplay needs the user setting on and the service reporting no alarm launch; with
			// the setting true and an alarm launch, this passes false.
			mPlayerUiController.loadDefaultMedia(mIsAutoPlayEnabled && !playerService.isAlarmWasLaunched());
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
		}
	}

	public static PlayerFragment newInstance()
	{
		return new PlayerFragment();
	}

	/**
	 * Set only when the activity implements SlidingPanelContainer and null otherwise, which is why
	 * the panel listener, onStart and onDestroyView check it.
	 */
	private SlidingPanelContainer mSlidingPanelContainer;
	private ViewHolder mViewHolder;

	/**
	 * Replaced on every controls-set change; the fragment forwards all lifecycle calls to
	 * whichever instance is current.
	 */
	private PlayerUiController mPlayerUiController;
	/**
	 * Null until the service connection delivers the service through setPlayerService.
	 */
	private PlayerService mPlayerService;
	private PlayerServiceBound mPlayerServiceBound;

	/**
	 * Logs a fullscreen click event with value 1, then expands the panel.
	 */
	private View.OnClickListener mOnMiniPlayerSlidingClickableZoneClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.PLAYER, AnalyticsHelper.Action.CLICK,
					AnalyticsHelper.Label.FULLSCREEN, 1L);
			mSlidingPanelContainer.getSlidingPanel().setPanelState(PanelState.EXPANDED);
		}
	};

	/**
	 * The tag is set first because onPause follows the activity launch and must see it. Background
	 * audio is switched off and the local player stopped, so only the full-screen player plays
	 * until onActivityResult resumes it here.
	 */
	private View.OnClickListener mOnFullscreenListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// the tag keeps onPause from switching the player to background audio
			mViewHolder.fullscreen.setTag(TAG_FULL_SCREEN_LAUNCHED);
			mViewHolder.jwPlayerView.setBackgroundAudio(false);
			startActivityForResult(FullscreenPlayerActivity.createIntent(getContext(), mPlayerUiController
					.createFullScreenPlayerMedia()), REQUEST_FULL_SCREEN_ACTIVITY);
			TransitionHelper.noTransition(getActivity());
			mViewHolder.jwPlayerView.stop();
		}
	};

	/**
	 * Collapses the panel when the expanded player's zone is tapped.
	 */
	private View.OnClickListener mOnPlayerSlidingClickableZoneClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			mSlidingPanelContainer.getSlidingPanel().setPanelState(PanelState.COLLAPSED);
		}
	};

	private PanelSlideListener mPanelSlideListener = new PanelSlideListener()
	{
		@Override
		public void onPanelSlide(View panel, float slideOffset)
		{
			// Wrapper alpha grows three times faster than the slide offset and is capped at 1. At
			// offset 0.2 the wrapper alpha is 0.6, the plain background 0.95 - 0.6 = 0.35 and the
			// mini player 0.4. At offset 0.5 the raw value 1.5 is capped to 1, and the
			// background's -0.05 is clamped to 0.
			float playerWrapperAlpha = slideOffset * 3;
			if (playerWrapperAlpha > 1)
			{
				playerWrapperAlpha = 1f;
			}
			float plainBackgroundAlpha = PLAIN_BACKGROUND_INITIAL_ALPHA - playerWrapperAlpha;
			if (plainBackgroundAlpha < 0)
			{
				plainBackgroundAlpha = 0;
			}
			mViewHolder.plainBackground.setAlpha(plainBackgroundAlpha);
			mViewHolder.playerWrapper.setAlpha(playerWrapperAlpha);
			mViewHolder.miniPlayerView.setAlpha(1 - playerWrapperAlpha);

			// Only one of the two clickable zones is visible at a time. The full player's zone
			// appears once the wrapper is fully opaque, from an offset of about one third upward;
			// below that the mini player's zone is active.
			if (mViewHolder.playerWrapper.getAlpha() == 1)
			{
				mViewHolder.miniPlayerView.getMiniPlayerSlidingClickableZone().setVisibility(View.GONE);
				mViewHolder.playerSlidingClickableZone.setVisibility(View.VISIBLE);
			}
			else
			{
				mViewHolder.playerSlidingClickableZone.setVisibility(View.GONE);
				mViewHolder.miniPlayerView.getMiniPlayerSlidingClickableZone().setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState)
		{
			if (mSlidingPanelContainer == null)
			{
				return;
			}
			// The click interceptor is shown while the panel is dragged and hidden when it
			// settles. Transitions that do not go to or from DRAGGING leave it as it is.
			if ((previousState == PanelState.COLLAPSED || previousState == PanelState.EXPANDED) && newState == PanelState.DRAGGING)
			{
				mSlidingPanelContainer.getClickInterceptor().setVisibility(View.VISIBLE);
			}
			else if (previousState == PanelState.DRAGGING && (newState == PanelState.COLLAPSED || newState == PanelState.EXPANDED))
			{
				mSlidingPanelContainer.getClickInterceptor().setVisibility(View.GONE);

				// Collapsing untags the screen, stops keeping it on and unlocks the left menu.
				// Expanding tags it, keeps it on as the controller asks and locks the menu.
				if (newState == PanelState.COLLAPSED)
				{
					if (mPlayerUiController != null)
					{
						mPlayerUiController.tagScreen(false);
					}
					ScreenHelper.keepScreenOn(getActivity(), false);
					mSlidingPanelContainer.unlockLeftMenu();
				}
				else
				{
					if (mPlayerUiController != null)
					{
						mPlayerUiController.tagScreen(true);
					}
					ScreenHelper.keepScreenOn(getActivity(), mPlayerUiController.shouldKeepScreenOn());
					mSlidingPanelContainer.lockLeftMenu();
				}
			}
		}
	};

	/**
	 * Runs before the view exists: injects the tracker and settings, and starts with the web radio
	 * controller as the default.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		DaggerPlayerComponent.builder()
				.applicationComponent(Application.getApplicationComponent())
				.build()
				.inject(this);
		mPlayerUiController = PlayerUiControllerProvider.getPlayerUiController(PlayerControlsSet.WEB_RADIO);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState){
		View v = inflater.inflate(R.layout.player_fragment, container, false);

		// Bind views
		mViewHolder = new ViewHolder();
		mViewHolder.blurredBackground = (ViewGroup) v.findViewById(R.id.blurred_background);
		mViewHolder.plainBackground = v.findViewById(R.id.plain_background);
		mViewHolder.miniPlayerView = (MiniPlayerView) v.findViewById(R.id.mini_player);
		mViewHolder.fullscreen = v.findViewById(R.id.fullscreen);
		mViewHolder.adTime = (TextView) v.findViewById(R.id.ad_time);
		mViewHolder.playerSlidingClickableZone = v.findViewById(R.id.player_sliding_clickable_zone);
		mViewHolder.playerWrapper = v.findViewById(R.id.player_wrapper);
		mViewHolder.seekBar = (CircularSeekBar) v.findViewById(R.id.seek_bar);
		mViewHolder.mask = (PlayerMaskView) v.findViewById(R.id.mask);
		mViewHolder.playerControlsView = (PlayerControlsView) v.findViewById(R.id.player_controls);
		mViewHolder.playerImage = (ImageView) v.findViewById(R.id.player_image);
		mViewHolder.jwPlayerView = (JWPlayerView) v.findViewById(R.id.player);
		mViewHolder.currentTime = (TextView) v.findViewById(R.id.current_time);
		mViewHolder.totalTime = (TextView) v.findViewById(R.id.total_time);
		mViewHolder.playerParent = (ViewGroup) v.findViewById(R.id.player_parent);
		return v;
	}

	/**
	 * initPlayerUiController must run after onCreateView, because it gives the controller the view
	 * holder. The listeners and panel wiring only happen when the host is a SlidingPanelContainer.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof SlidingPanelContainer){
			mSlidingPanelContainer = (SlidingPanelContainer) getActivity();
			mViewHolder.miniPlayerView.getMiniPlayerSlidingClickableZone().setOnClickListener(
					mOnMiniPlayerSlidingClickableZoneClickListener);
			mViewHolder.playerSlidingClickableZone.setOnClickListener(mOnPlayerSlidingClickableZoneClickListener);
			mViewHolder.fullscreen.setOnClickListener(mOnFullscreenListener);
			initPlayerUiController();
			manageBlurredView();
			// On restore, the panel is forced back to COLLAPSED after the panel view runs the
			// posted task.
			if (savedInstanceState != null)
			{
				// on restore, force the sliding panel to COLLAPSED once it has been laid out again
				mSlidingPanelContainer.getSlidingPanel().post(new Runnable()
				{
					@Override
					public void run()
					{
						mSlidingPanelContainer.getSlidingPanel().setPanelState(PanelState.COLLAPSED);
					}
				});
			}
		}
		// The autoplay flag is read from the user settings once, at bind time.
		if (getActivity() instanceof PlayerServiceBound)
		{
			mPlayerServiceBound = (PlayerServiceBound) getActivity();
			mPlayerServiceBound.doBindPlayerService(new PlayerServiceConnection(mPlayerUiController, mViewHolder.jwPlayerView,
					this, mUserSettings.isAutoPlayEnabled()));
		}
	}

	/**
	 * Gives the current controller the views and both behaviour callbacks, then applies its
	 * keep-screen-on preference.
	 */
	private void initPlayerUiController()
	{
		mPlayerUiController.init(mViewHolder);
		mPlayerUiController.setMixtapeDownloadBehaviourManager(this);
		mPlayerUiController.setVideoBehaviourManager(this);
		ScreenHelper.keepScreenOn(getActivity(), mPlayerUiController.shouldKeepScreenOn());
	}

	/**
	 * Null-safe; clears the current controller before releasing its seek bar controller.
	 */
	private void clearAndReleaseSeekBarController()
	{
		if (mPlayerUiController != null)
		{
			mPlayerUiController.clear();
			mPlayerUiController.releaseSeekbarController();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		mPlayerUiController.onStart();
		// Keeps the screen on only when the panel is already expanded; a collapsed panel leaves
		// the screen setting untouched.
		if (mSlidingPanelContainer != null && mSlidingPanelContainer.getSlidingPanel().getPanelState() == PanelState.EXPANDED)
		{
			ScreenHelper.keepScreenOn(getActivity(), mPlayerUiController.shouldKeepScreenOn());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only when the service and views exist and the full-screen request returns result
		// code 4444.
		if (mPlayerService != null && mViewHolder != null &&
				requestCode == REQUEST_FULL_SCREEN_ACTIVITY &&
				resultCode == 4444)
		{
			// Reattaches the local view as the active player, applies any time the full-screen
			// activity returned, reloads the controller's playing media and resumes playback.
			mPlayerService.setActivePlayer(mViewHolder.jwPlayerView);
			if (data != null && data.hasExtra("EXTRA_TIME"))
			{
				mPlayerUiController.setSeekTime(data.getLongExtra("EXTRA_TIME", -1L));
			}
			mPlayerService.loadMedia(mPlayerUiController.getPlayingMedia(), false);
			mPlayerService.playOrResume();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// If the service's playing media does not suit the current controller, a controller chosen
		// for that media replaces it. Either way the controller is told what is playing before its
		// onResume runs.
		if(mPlayerService != null && mPlayerService.getPlayingMedia() != null){
			PlayerMedia playingMedia = mPlayerService.getPlayingMedia();
			if(!mPlayerUiController.isCompatible(mPlayerService.getPlayingMedia())){
				mPlayerUiController.releaseSeekbarController();
				mPlayerUiController = PlayerUiControllerProvider.getPlayerUiController(playingMedia);
				initPlayerUiController();
				mPlayerUiController.setPlayerService(mPlayerService);
				mPlayerUiController.onStart();
			}
			mPlayerUiController.notifyPlayingMedia(playingMedia);
		}
		mPlayerUiController.onResume();
	}

	@Override
	public void onPause()
	{
		// Consumes the tag set by the fullscreen click; any other pause enables background audio
		// so playback continues without the view.
		if (mViewHolder.fullscreen.getTag() == null)
		{
			mViewHolder.jwPlayerView.setBackgroundAudio(true);
		}
		else
		{
			mViewHolder.fullscreen.setTag(null);
		}
		mPlayerUiController.onPause();
		super.onPause();
	}

	@Override
	public void onStop()
	{
		mPlayerUiController.onStop();
		// The activity may already be gone here, so the keep-screen-on reset is guarded.
		if (getActivity() != null)
		{
			ScreenHelper.keepScreenOn(getActivity(), false);
		}
		super.onStop();
	}

	/**
	 * manage the view displayed by the blurred effect. It imply to show and hide some view and animate transparency between them
	 */
	private void manageBlurredView()
	{
		if (getActivity() instanceof SlidingPanelContainer){

			// These alphas match the collapsed state, the same values the slide listener gives at
			// offset 0.
			mViewHolder.playerWrapper.setAlpha(0f);
			mViewHolder.miniPlayerView.setAlpha(1f);
			mViewHolder.plainBackground.setAlpha(PLAIN_BACKGROUND_INITIAL_ALPHA);

			mSlidingPanelContainer.getSlidingPanel().addPanelSlideListener(mPanelSlideListener);
		}
	}

	@Override
	public void onDestroyView()
	{
		// The listener is removed before the holder is nulled, because the listener reads the
		// holder on every slide.
		super.onDestroyView();
		if (mSlidingPanelContainer != null)
		{
			mSlidingPanelContainer.getSlidingPanel().removePanelSlideListener(mPanelSlideListener);
		}
		mViewHolder = null;
	}

	@Override
	public void onDestroy()
	{
		// Unbinds only if onActivityCreated found a PlayerServiceBound host.
		if (mPlayerServiceBound != null)
		{
			mPlayerServiceBound.doUnbindService();
		}
		mPlayerUiController.onDestroy();
		super.onDestroy();
	}

	/**
	 * Plays the given media on a new controller for the requested controls set.
	 */
	public void launchMediaOnPlayer(PlayerMedia playerMedia, PlayerControlsSet controlsSet)
	{
		clearAndReleaseSeekBarController();
		mPlayerUiController = PlayerUiControllerProvider.getPlayerUiController(controlsSet);
		initPlayerUiController();
		mPlayerUiController.setPlayerService(mPlayerService);
		mPlayerUiController.onStart();
		mPlayerUiController.playMedia(playerMedia);
	}

	/**
	 * Like the other launchMediaOnPlayer, but the new controller loads its media from an article.
	 */
	public void launchMediaOnPlayer(Article article, PlayerControlsSet controlsSet){
		clearAndReleaseSeekBarController();
		mPlayerUiController = PlayerUiControllerProvider.getPlayerUiController(controlsSet);
		initPlayerUiController();
		mPlayerUiController.setPlayerService(mPlayerService);
		mPlayerUiController.onStart();
		mPlayerUiController.loadMediaFromArticle(article);
	}

	public void setPlayerService(PlayerService playerService)
	{
		mPlayerService = playerService;
	}

	/**
	 * Touch handling is decided by the current controller; the fragment adds nothing.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		return mPlayerUiController.dispatchTouchEvent(ev);
	}

	public boolean isControlPopupOpen()
	{
		// False when no controller exists.
		return mPlayerUiController != null && mPlayerUiController.isControlPopupOpen();
	}

	public void closeControlPopup()
	{
		if (mPlayerUiController != null)
		{
			mPlayerUiController.dismissPopupWindow();
		}
	}

	@Override
	public void displayFavoriteScreen()
	{
		// Does nothing unless the host is a ScreenContainer. Otherwise it switches to the
		// favorites screen and then collapses the player panel.
		if(getActivity() instanceof ScreenContainer){
			((ScreenContainer) getActivity()).replaceScreen(LeftMenu.FAVORITES.getLeftMenuItem());
			mSlidingPanelContainer.getSlidingPanel().setPanelState(PanelState.COLLAPSED);
		}
	}

	@Override
	public void onMixtapeRecordingError()
	{
		// Single-button dialog with no listener, so pressing OK does not call onYesClick.
		YesNoDialogFragment.newInstance(
				getString(R.string.common_error),
				getString(R.string.common_error_retry_message),
				getString(android.R.string.ok))
				.centerMessage()
				.show(getChildFragmentManager(), "YesNoDialogFragment");
	}

	@Override
	public void onUserNotConnected()
	{
		// Passes this fragment as the listener, so its buttons reach onYesClick and onNoClick; the
		// request code is ignored there.
		YesNoDialogFragment.newInstance(
				this,
				getString(R.string.common_download_forbidden_title),
				getString(R.string.common_download_forbidden_sub_title),
				getString(R.string.login),
				getString(R.string.common_cancel))
				.centerMessage()
				.show(getChildFragmentManager(), "YesNoDialogFragment");
	}

	@Override
	public void onYesClick(YesNoDialogFragment dialogFragment, int requestCode)
	{
		// Yes opens the connection screen with a slide-up transition.
		dialogFragment.dismiss();
		ConnectionActivity.startActivity(getContext());
		TransitionHelper.slideUp(getActivity());
	}

	@Override
	public void onNoClick(YesNoDialogFragment dialogFragment, int requestCode)
	{
		dialogFragment.dismiss();
	}

	@Override
	public void onEnableVideoClick(LiveShow liveShow)
	{
		// Switches to the LIVE controls set and plays the live show directly.
		clearAndReleaseSeekBarController();
		mPlayerUiController = PlayerUiControllerProvider.getPlayerUiController(PlayerControlsSet.LIVE);
		initPlayerUiController();
		mPlayerUiController.setPlayerService(mPlayerService);
		mPlayerUiController.onStart();
		mPlayerUiController.playMedia(liveShow);
	}

	@Override
	public void onDisableVideoClick()
	{
		// Returns to the web radio controls set and loads default media with autoplay on, whatever
		// the user setting says.
		clearAndReleaseSeekBarController();
		mPlayerUiController = PlayerUiControllerProvider.getPlayerUiController(PlayerControlsSet.WEB_RADIO);
		initPlayerUiController();
		mPlayerUiController.setPlayerService(mPlayerService);
		mPlayerUiController.onStart();
		mPlayerUiController.loadDefaultMedia(true);
	}
}
