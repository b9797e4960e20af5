/*
 * Lists the shortcut-menu entries. Each wraps one ExpandableItem built from an icon drawable, a
 * lowercase string key, a fragment class and a boolean that is false for all five. The five
 * entries match the first five LeftMenu entries in order and fragment class, but use their own
 * icons and string keys instead of title resources.
 */
package be.galtavia.mediaz.model.enums;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.agenda.AgendaFragment;
import be.galtavia.mediaz.ui.alarm_overview.AlarmOverViewFragment;
import be.galtavia.mediaz.ui.media_on_demand.MediaOnDemandFragment;
import be.galtavia.mediaz.ui.mixtape.MixtapeFragment;
import be.galtavia.mediaz.ui.news_feed.NewsFeedFragment;
import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.ExpandableItem;

public enum ShortcutMenu {

    HOME(new ExpandableItem(R.drawable.menu_shortcuts_home_ic, "home", NewsFeedFragment.class, false)),
    PODCAST(new ExpandableItem(R.drawable.menu_shortcuts_podcast_ic, "podcast", MediaOnDemandFragment.class, false)),
    MIXTAPE(new ExpandableItem(R.drawable.menu_shortcuts_mixtape_ic, "mixtape", MixtapeFragment.class, false)),
    AGENDA(new ExpandableItem(R.drawable.menu_shortcuts_agenda_ic, "agenda", AgendaFragment.class, false)),
    ALARM(new ExpandableItem(R.drawable.menu_shortcuts_alarm_ic, "alarm", AlarmOverViewFragment.class, false));

    /**
     * Created once, when the enum class initializes. getExpandableItem returns that same instance
     * on every call.
     */
    private ExpandableItem mExpandableItem;

    ShortcutMenu(ExpandableItem expandableItem) {
        this.mExpandableItem = expandableItem;
    }

    public ExpandableItem getExpandableItem() {
        return mExpandableItem;
    }
}
