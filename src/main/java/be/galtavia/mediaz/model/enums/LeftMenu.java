/*
 * Lists the side-menu entries. Each wraps one LeftMenuItem built from a title string resource, an
 * icon drawable, the fragment class to show and a boolean that is true only for WEBRADIO and
 * SETTINGS. values() returns the entries in the order written here. Each item is created once,
 * when the enum class initializes.
 */
package be.galtavia.mediaz.model.enums;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.LeftMenuItem;
import be.galtavia.mediaz.ui.agenda.AgendaFragment;
import be.galtavia.mediaz.ui.alarm_overview.AlarmOverViewFragment;
import be.galtavia.mediaz.ui.favorite.FavoriteFragment;
import be.galtavia.mediaz.ui.media_on_demand.MediaOnDemandFragment;
import be.galtavia.mediaz.ui.mixtape.MixtapeFragment;
import be.galtavia.mediaz.ui.news_feed.NewsFeedFragment;
import be.galtavia.mediaz.ui.search.SearchFragment;
import be.galtavia.mediaz.ui.user_settings.UserSettingsFragment;
import be.galtavia.mediaz.ui.web_radio.WebRadioFragment;

public enum LeftMenu {

    HOME(new LeftMenuItem(R.string.left_menu_home, R.drawable.left_menu_home, NewsFeedFragment.class, false)),
    PODCAST(new LeftMenuItem(R.string.left_menu_podcast, R.drawable.left_menu_podcast, MediaOnDemandFragment.class, false)),
    MIXTAPE(new LeftMenuItem(R.string.left_menu_mixtape, R.drawable.left_menu_mixtape, MixtapeFragment.class, false)),
    AGENDA(new LeftMenuItem(R.string.left_menu_agenda, R.drawable.left_menu_agenda, AgendaFragment.class, false)),
    ALARM(new LeftMenuItem(R.string.left_menu_alarm, R.drawable.left_menu_alarm, AlarmOverViewFragment.class, false)),
    WEBRADIO(new LeftMenuItem(R.string.left_menu_webradio, R.drawable.left_menu_webradio, WebRadioFragment.class, true)),
    SEARCH(new LeftMenuItem(R.string.left_menu_search, R.drawable.left_menu_search, SearchFragment.class, false)),
    FAVORITES(new LeftMenuItem(R.string.left_menu_favorites, R.drawable.left_menu_favorites, FavoriteFragment.class, false)),
    SETTINGS(new LeftMenuItem(R.string.left_menu_settings, R.drawable.left_menu_settings, UserSettingsFragment.class, true));

    /**
     * getLeftMenuItem returns this same instance on every call, so every caller shares one item
     * per entry.
     */
    private LeftMenuItem mLeftMenuItem;

    LeftMenu(LeftMenuItem leftMenuItem) {
        this.mLeftMenuItem = leftMenuItem;
    }

    public LeftMenuItem getLeftMenuItem() {
        return mLeftMenuItem;
    }
}
