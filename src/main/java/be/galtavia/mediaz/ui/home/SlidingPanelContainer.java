/*
 * Describes what a host screen exposes to its children: the sliding-up panel, a click-interceptor
 * view, root and decor views, locking of the left menu, and launching a PlayerMedia or an Article
 * on the player with a control set, optionally with a forPlaying flag.
 */
package be.galtavia.mediaz.ui.home;

import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public interface SlidingPanelContainer {
    SlidingUpPanelLayout getSlidingPanel();
    View getClickInterceptor();
    void lockLeftMenu();
    void unlockLeftMenu();
    ViewGroup getRootView();
    View getDecorView();

    void launchMediaOnPlayer(PlayerMedia playerMedia, PlayerControlsSet playerControlsSet);
    void launchMediaOnPlayer(PlayerMedia playerMedia, PlayerControlsSet playerControlsSet, boolean forPlaying);
    void launchMediaOnPlayer(Article article, PlayerControlsSet playerControlsSet);
    void launchMediaOnPlayer(Article article, PlayerControlsSet playerControlsSet, boolean forPlaying);
}
