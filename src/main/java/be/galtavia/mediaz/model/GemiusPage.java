package be.galtavia.mediaz.model;

/**
 * Adds a page name to the shared event fields.
 */
public class GemiusPage extends GemiusEvent {

    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    /**
     * Each screen has a fixed lowercase label that can differ from the constant name.
     * LAST_PLAYED_SONGS maps to "last_play_songs", so use getLabel, not name().
     */
    public enum Screen {
        HOME("home"),
        MIX_TAPE("mixtape"),
        AGENDA("agenda"),
        ALARM("alarm"),
        WEB_RADIO("webradio"),
        SEARCH("search"),
        RESULT_SEARCH_TAGS("result_search_tags"),
        RESULT_SEARCH_TEXT("result_search_text"),
        FAVOURITES("favourites"),
        PARAMETERS("parameters"),
        LAST_PLAYED_SONGS("last_play_songs"),
        MEDIA_ON_DEMAND("media_on_demand"),
        SUGGEST_MEDIA("suggest_media"),
        UPDATE("update"),
        LOGIN("login"),
        LOGOUT("logout"),
        LOST_PASSWORD("lost_password");

        private String mLabel;

        Screen(final String label) {
            mLabel = label;
        }

        public String getLabel() {
            return mLabel;
        }
    }
}
