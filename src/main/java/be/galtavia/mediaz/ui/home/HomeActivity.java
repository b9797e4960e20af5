/*
 * Hosts the main screen: a content container whose fragment is swapped by menu items, a sliding-up
 * player panel, a sliding left menu and a shortcut menu. onCreate builds views and injects the
 * presenter, onStart attaches it as view, onResume consumes pending deep links and the two static
 * flags, and onStop disposes presenter work. Menu, top bar and deep-link callbacks all go through
 * replaceScreen, after which deep-link handlers look up the new container fragment and forward the
 * id to it. Touches are offered to the shortcut menu and player first, and back presses close open
 * layers one at a time.
 */
package be.galtavia.mediaz.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.KeyboardHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.MenuItem;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.model.interfaces.ScreenContainer;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.agenda.AgendaFragment;
import be.galtavia.mediaz.ui.alarm_overview.AlarmOverViewFragment;
import be.galtavia.mediaz.ui.base.BaseActivity;
import be.galtavia.mediaz.ui.base.ModalActivity;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.left_menu.LeftMenuFragment;
import be.galtavia.mediaz.ui.media_on_demand.MediaOnDemandFragment;
import be.galtavia.mediaz.ui.mixtape.MixtapeFragment;
import be.galtavia.mediaz.ui.news_feed.NewsFeedFragment;
import be.galtavia.mediaz.ui.player.PlayerFragment;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.shortcut_menu.ShortcutMenuFragment;
import be.galtavia.mediaz.ui.widget.TopBar;
import be.galtavia.mediaz.ui.wizard.WizardActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeMVP.View, ScreenContainer, SlidingPanelContainer, TopBar.OnTopBarClickListener, PlayerServiceBound {

    private static final String PLAYER_FRAGMENT_TAG = "PLAYER_FRAGMENT_TAG";
    /**
     * Request flag read and cleared in onResume; being static it is shared by all instances and
     * outlives any one activity.
     */
    public static boolean mShouldOpenFavoritesScreen = false;
    /**
     * Same pattern as the favorites flag: onResume expands the player panel once, then clears it.
     */
    public static boolean mShouldOpenPlayer = false;
    private ViewHolder mViewHolder;
    private SlidingMenu.CanvasTransformer mLeftMenuCanvasTransformer = new SlidingMenu.CanvasTransformer() {
        @Override
        public void transformCanvas(Canvas canvas, float percentOpen) {
            // Scales the menu behind the content from 75% when closed to 100% when open, around
            // the canvas centre; percentOpen 0.5 gives 0.5*0.25+0.75 = 0.875.
            float scale = (float) (percentOpen * 0.25 + 0.75);
            canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
        }

    };
    @Inject
    HomeMVP.Presenter mPresenter;
    /**
     * Lets doUnbindService skip unbinding when no binding was made.
     */
    private boolean mIsBound;
    /**
     * Kept as a field because launchMediaOnPlayer and onBackPressed call it directly; after
     * recreation it is recovered by tag.
     */
    private PlayerFragment mPlayerFragment;
    private ServiceConnection mServiceConnection;
    private SlidingMenu.OnOpenListener mOnLeftMenuOpenListener = new SlidingMenu.OnOpenListener() {
        @Override
        public void onOpen() {
            KeyboardHelper.hideKeyboard(HomeActivity.this, mViewHolder.leftMenu);
        }
    };
    private SlidingMenu.OnOpenedListener mOnLeftMenuOpenedListener = new SlidingMenu.OnOpenedListener() {
        @Override
        public void onOpened() {
            // Looked up on each open since the fragment is added by transaction; the instanceof
            // test also covers a null result.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.left_menu_container);
            if (fragment instanceof LeftMenuFragment) {
                ((LeftMenuFragment) fragment).onMenuOpened();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // Injection runs before anything uses mPresenter; the component takes shared bindings from
        // the application component.
        DaggerHomeComponent.builder().applicationComponent(Application.getApplicationComponent()).build().inject(this);

        mViewHolder = new ViewHolder();
        mViewHolder.decorView = getWindow().getDecorView();
        mViewHolder.rootView = (ViewGroup) mViewHolder.decorView.findViewById(android.R.id.content);
        mViewHolder.topBar = (TopBar) findViewById(R.id.top_bar);
        mViewHolder.topBar.setOnTopBarClickListener(this);
        mViewHolder.slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_panel);
        mViewHolder.clickInterceptor = findViewById(R.id.click_interceptor);

        // createLeftMenu fills mViewHolder.leftMenu, which replaceScreen, onMenuClick and
        // onBackPressed dereference without a null check.
        createLeftMenu();

        //Show NewsFeed Fragment
        if (savedInstanceState == null) {
            // Fragments are added only on a fresh start, because after recreation the fragment
            // manager restores them and adding again would duplicate them; the tag given to the
            // player is what the else branch uses to find it.
            mPlayerFragment = PlayerFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, NewsFeedFragment.newInstance()).commit();
            getSupportFragmentManager().beginTransaction().replace(R.id.player_container, mPlayerFragment, PLAYER_FRAGMENT_TAG).commit();
            getSupportFragmentManager().beginTransaction().replace(R.id.left_menu_container, LeftMenuFragment.newInstance()).commit();
            getSupportFragmentManager().beginTransaction().replace(R.id.shortcut_menu_container, ShortcutMenuFragment.newInstance()).commit();
        } else {
            mPlayerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentByTag(PLAYER_FRAGMENT_TAG);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleAlarmIntent gets the new intent itself, while getIntent() still returns the old
        // one, which is why only its data is copied across.
        mPresenter.handleAlarmIntent(intent);
        // Keep the new intent's data so the deep link is handled in onResume
        getIntent().setData(intent.getData());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before notifyAppLaunch, so any callback the presenter makes during
        // it reaches this activity.
        mPresenter.setView(this);
        mPresenter.notifyAppLaunch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the data after handling keeps a later resume, such as returning from another
        // screen, from replaying the same deep link.
        if (getIntent().getData() != null) {
            mPresenter.manageDeepLink(getIntent().getData());
            getIntent().setData(null);
        }
        // Each flag is reset after acting so the request is handled once.
        if (mShouldOpenFavoritesScreen) {
            replaceScreen(LeftMenu.FAVORITES.getLeftMenuItem());
            mShouldOpenFavoritesScreen = false;
        }
        if (mShouldOpenPlayer) {
            if (getSlidingPanel() != null) {
                getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
            mShouldOpenPlayer = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart: dispose runs each time the activity stops, and setView runs again on
        // the next start.
        mPresenter.dispose();
    }

    @Override
    public void doBindPlayerService(ServiceConnection serviceConnection) {
        mServiceConnection = serviceConnection;
        // BIND_AUTO_CREATE starts PlayerService if needed; the connection is kept so
        // doUnbindService can pass the same one.
        bindService(new Intent(this, PlayerService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    @Override
    public void doUnbindService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the flag check.
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }

    @Override
    public void onMenuClick() {
        mViewHolder.leftMenu.toggle();
    }

    @Override
    public void onSearchClick() {
        replaceScreen(LeftMenu.SEARCH.getLeftMenuItem());
    }

    @Override
    public void onHelpClick() {
        displayAlarmAdvice();
    }

    /**
     * Wraps the activity content in a SlidingMenu that can be swiped from anywhere on screen; its
     * parent, when it is a View, gets the stars background, visible around the menu while the
     * transformer scales it below full size.
     */
    private void createLeftMenu() {
        mViewHolder.leftMenu = new SlidingMenu(this);
        mViewHolder.leftMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        mViewHolder.leftMenu.setShadowWidthRes(R.dimen.left_menu_shadow_width);
        mViewHolder.leftMenu.setShadowDrawable(R.drawable.left_menu_shadow);
        mViewHolder.leftMenu.setBehindOffsetRes(R.dimen.left_menu_behind_offset);
        mViewHolder.leftMenu.setFadeDegree(.5f);
        mViewHolder.leftMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        mViewHolder.leftMenu.setBehindCanvasTransformer(mLeftMenuCanvasTransformer);
        mViewHolder.leftMenu.setMenu(R.layout.menu_container);
        mViewHolder.leftMenu.setOnOpenListener(mOnLeftMenuOpenListener);
        mViewHolder.leftMenu.setOnOpenedListener(mOnLeftMenuOpenedListener);
        if (mViewHolder.leftMenu.getParent() instanceof View) {
            ((View) mViewHolder.leftMenu.getParent()).setBackgroundResource(R.drawable.stars_background);
        }
    }

    @Override
    public void replaceScreen(MenuItem menuItem) {
        // An open left menu is closed first so the chosen screen is visible.
        if (mViewHolder.leftMenu.isMenuShowing()) {
            mViewHolder.leftMenu.toggle();
        }

        Fragment currentScreen = getSupportFragmentManager().findFragmentById(R.id.container);

        // Modal items open ModalActivity with a slide-up transition and leave the current fragment
        // in place. Other items replace the container only when its fragment class differs, so
        // picking the screen already shown neither replaces it nor touches the top bar.
        if (menuItem.isModal()) {
            // modal
            ModalActivity.startActivity(getContext(), menuItem);
            TransitionHelper.slideUp(this);
        } else if (currentScreen == null || !currentScreen.getClass().equals(menuItem.getFragmentClass())) {
            // fullscreen
            getSupportFragmentManager().beginTransaction().replace(R.id.container, menuItem.createFragment()).commitNow();

            // commitNow is synchronous, so once replaceScreen returns, findFragmentById on the
            // container yields the new fragment; the deep-link handlers below rely on this.
            if (NewsFeedFragment.class.equals(menuItem.getFragmentClass())) {
                mViewHolder.topBar.displayLogo();
            } else {
                mViewHolder.topBar.setTitles(menuItem.getTopBarTitle(), menuItem.getTopBarSubTitle());
            }

            // The alarm overview screen shows the help icon
            if (AlarmOverViewFragment.class.equals(menuItem.getFragmentClass())) {
                // Reported on each switch to the alarm overview; the presenter may answer with
                // onFirstAlarmLaunch.
                mPresenter.notifyAlarmLaunch();
                mViewHolder.topBar.displayHelpIcon(true);
            } else {
                mViewHolder.topBar.displayHelpIcon(false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both fragments see every event, even when the first one claims it, because both calls
        // run before the results are combined; the view hierarchy receives it only when neither
        // handles it.
        boolean handledForMenu = false;
        Fragment shortcutMenu = getSupportFragmentManager().findFragmentById(R.id.shortcut_menu_container);
        if (shortcutMenu instanceof ShortcutMenuFragment) {
            handledForMenu = ((ShortcutMenuFragment) shortcutMenu).dispatchTouchEvent(ev);
        }
        boolean handledForPlayer = false;
        Fragment player = getSupportFragmentManager().findFragmentById(R.id.player_container);
        if (player instanceof PlayerFragment) {
            handledForPlayer = ((PlayerFragment) player).dispatchTouchEvent(ev);
        }
        return handledForMenu || handledForPlayer || super.dispatchTouchEvent(ev);
    }

    @Override
    public View getDecorView() {
        // These getters return null until onCreate has built the view holder, so callers such as
        // the panel check in onResume must handle null.
        return mViewHolder != null ? mViewHolder.decorView : null;
    }

    @Override
    public ViewGroup getRootView() {
        return mViewHolder != null ? mViewHolder.rootView : null;
    }

    @Override
    public SlidingUpPanelLayout getSlidingPanel() {
        return mViewHolder != null ? mViewHolder.slidingPanel : null;
    }

    @Override
    public View getClickInterceptor() {
        return mViewHolder != null ? mViewHolder.clickInterceptor : null;
    }

    @Override
    public void launchMediaOnPlayer(PlayerMedia media, PlayerControlsSet controlsSet, boolean expand) {
        // The player receives the media even when expand is false; only the panel state depends on
        // the flag.
        mPlayerFragment.launchMediaOnPlayer(media, controlsSet);
        if (expand && getSlidingPanel() != null) {
            getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    @Override
    public void launchMediaOnPlayer(PlayerMedia media, PlayerControlsSet controlsSet) {
        // The two-argument forms always expand the panel.
        launchMediaOnPlayer(media, controlsSet, true);
    }

    @Override
    public void launchMediaOnPlayer(Article article, PlayerControlsSet controlsSet, boolean expand) {
        mPlayerFragment.launchMediaOnPlayer(article, controlsSet);
        if (expand && getSlidingPanel() != null) {
            getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    @Override
    public void launchMediaOnPlayer(Article article, PlayerControlsSet controlsSet) {
        launchMediaOnPlayer(article, controlsSet, true);
    }

    @Override
    public void lockLeftMenu() {
        // Only swiping is disabled; an open menu stays open. The null check covers calls made
        // before createLeftMenu.
        if (mViewHolder.leftMenu != null) {
            mViewHolder.leftMenu.setSlidingEnabled(false);
        }
    }

    @Override
    public void unlockLeftMenu() {
        if (mViewHolder.leftMenu != null) {
            mViewHolder.leftMenu.setSlidingEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press closes one layer in this order: left menu, player control popup, expanded
        // player panel; the default back behaviour runs only when none is open.
        if (mViewHolder.leftMenu.isMenuShowing()) {
            mViewHolder.leftMenu.showContent();
        } else if (mPlayerFragment != null && mPlayerFragment.isControlPopupOpen()) {
            mPlayerFragment.closeControlPopup();
        } else if (mViewHolder.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mViewHolder.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFirstLaunch() {
        WizardActivity.startActivity(getContext(), true);
    }

    @Override
    public void onFirstAlarmLaunch() {
        // Shows the same advice dialog as the help icon.
        displayAlarmAdvice();
    }

    private void displayAlarmAdvice() {
        YesNoDialogFragment.newInstance(getString(R.string.alarms_warning_title), getString(R.string.alarms_warning_message_android), getString(R.string.common_continue))
                .centerMessage()
                .show(getSupportFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onArticleDetailDeepLink(String articleId) {
        // Switches screens first, then forwards the id; if the container does not hold a
        // NewsFeedFragment afterwards, the link is ignored.
        replaceScreen(LeftMenu.HOME.getLeftMenuItem());
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof NewsFeedFragment) {
            ((NewsFeedFragment) fragment).openArticleDetail(articleId);
        }
    }

    @Override
    public void onAgendaDetailDeepLink(String agendaId) {
        // Same pattern, forwarding to AgendaFragment.
        replaceScreen(LeftMenu.AGENDA.getLeftMenuItem());
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof AgendaFragment) {
            ((AgendaFragment) fragment).openEvent(agendaId);
        }
    }

    @Override
    public void onLivePlayerDeepLink() {
        // Same pattern, asking the news feed to start the live show.
        replaceScreen(LeftMenu.HOME.getLeftMenuItem());
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof NewsFeedFragment) {
            ((NewsFeedFragment) fragment).tryToLaunchLiveShow();
        }
    }

    @Override
    public void onMixtapeDeepLink(String mixtapeId) {
        // Same pattern, forwarding to MixtapeFragment.
        replaceScreen(LeftMenu.MIXTAPE.getLeftMenuItem());
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof MixtapeFragment) {
            ((MixtapeFragment) fragment).tryToLaunchMixtape(mixtapeId);
        }
    }

    @Override
    public void onMediaOnDemandDeepLink(String mediaOnDemandId) {
        // Same pattern, forwarding to MediaOnDemandFragment.
        replaceScreen(LeftMenu.PODCAST.getLeftMenuItem());
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof MediaOnDemandFragment) {
            ((MediaOnDemandFragment) fragment).tryToLaunchMediaOnDemand(mediaOnDemandId);
        }
    }

    /**
     * Caches views looked up once in onCreate; createLeftMenu fills leftMenu.
     */
    private static class ViewHolder {
        View decorView;
        ViewGroup rootView;
        TopBar topBar;
        SlidingUpPanelLayout slidingPanel;
        View clickInterceptor;
        SlidingMenu leftMenu;
    }

}
