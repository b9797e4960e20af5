/*
 * Sends Google Analytics screen views and events through a caller's Tracker, and defines the text
 * values they carry. Screen names, categories, actions and labels come from enums whose getters
 * return the stored string. Screen and Label can fill their "%s" placeholder through setVar before
 * the text is sent. Every send method is synchronized on the class. The event overloads all funnel
 * into the one taking a String label, a value and custom dimensions, which also builds the debug
 * log line.
 */
package be.galtavia.mediaz.helper;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsHelper {
    /**
     * Substituted for a null or empty var in both setVar methods, so the placeholder is replaced
     * by nothing.
     */
    public static final String EMPTY_LABEL = "";
    public static final String EMPTY_DIMENSION = "";

    /**
     * The placeholder setVar replaces; it must match the "%s" written into the Screen and Label
     * values.
     */
    private static final String VAR_STRING = "%s";

    // ------------------------------------- VIEWS

    public synchronized static void sendHit(Tracker tracker, Screen screen) {
        // Sends the enum's raw name, so a template such as LIVE_DETAIL_AUDIO goes out with "%s"
        // still in it unless the caller passes setVar's result to the String overload.
        AnalyticsHelper.sendHit(tracker, screen.getScreenName());
    }

    public synchronized static void sendHit(Tracker tracker, String screenName) {
        // The screen name is set on the tracker itself, so it stays set after this call, and the
        // screen view built next carries it.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder()
                .build());
        Log.d("AppLog", "G. Analytics - Sent hit - name : " + screenName);
    }

    // ------------------------------------- EVENTS

    public synchronized static void sendEvent(Tracker tracker, Category category, Action action, String label) {
        // -1 fails the "value > -1" test in the final overload, so the event is sent without a
        // value.
        AnalyticsHelper.sendEvent(tracker, category, action, label,-1 /* no value */);
    }

    public synchronized static void sendEvent(Tracker tracker, Category category, Action action, Label label) {
        // getLabel returns the raw template, so a Label with "%s" needs setVar and the String
        // overload to be filled.
        AnalyticsHelper.sendEvent(tracker, category, action, label.getLabel(), -1 /* no value */);
    }

    public synchronized static void sendEvent(Tracker tracker, Category category, Action action, Label label, long value, String ...dimension) {
        sendEvent(tracker, category, action, label.getLabel(), value, dimension);
    }

    /**
     * Every other sendEvent overload ends here. A value of 0 or more is attached; only negative
     * values are left out. Dimension i of the array goes to custom dimension i + 1, e.g.
     * sendEvent(t, CARD, CLICK, "x", -1, "a", "b") sets dimension 1 to "a" and dimension 2 to "b"
     * and sends no value.
     */
    public synchronized static void sendEvent(Tracker tracker, Category category, Action action, String label, long value, String  ...dimension) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(category.getCategory())
                .setAction(action.getAction())
                .setLabel(label);

        String logMessage = "G. Analytics - Sent event - cat : " + category.getCategory() + ", act : " + action.getAction() + ", label : " + label;

        if (value > -1) {
            eventBuilder.setValue(value);
            logMessage += ", value : " + value;
        }

        // alimente les custom dimension s'il y en a
        if (dimension != null && dimension.length > 0) {
            for(int i = 0; i < dimension.length; i++) {
                int dimensionIndex = i + 1; // custom dimension indexes start at 1
                String d = dimension[i];

                eventBuilder.setCustomDimension(dimensionIndex, d);
                logMessage += ", dimen. " + dimensionIndex + " : " + d;
            }
        }

        tracker.send(eventBuilder.build());
        Log.d("AppLog", logMessage);
    }

    public enum Screen {
        HOME("home"),
        SEARCH_INPUT("search-input"),
        SEARCH_TAG("search-tag"),
        ARTICLE_DETAIL("article-detail"),
        MENU("menu"),
        /**
         * Entries containing "%s" are templates meant to be filled through setVar before sending.
         */
        LIVE_DETAIL_AUDIO("live-detail-audio-%s"),//%s
        LIVE_DETAIL_VIDEO("live-detail-video-%s"),//%s
        MEDIA_DETAIL_MIXTAPE("media-detail-mixtape"),
        MEDIA_DETAIL_PROGRAM("media-detail-%s"),//%s
        EPG_CHANNEL("epg-channel"),
        THREAD("thread"),
        MEDIA_DETAIL_CHAPTER_MIXTAPE("media-detail-chapter-mixtape"),
        MEDIA_LIST_MIXTAPE("media-list-mixtape"),
        MEDIA_LIST("media-list"),
        AGENDA_LIST("agenda-list"),
        AGENDA_DETAIL("agenda-detail"),
        PROFILE("profile"),
        LOGIN("login"),
        SETTINGS("settings"),
        FAVORITES("favorites"),
        HELP("help"),
        ALARM("alarm");

        private String mScreenName;


        /**
         * @param screenName the stat name for this screen
         */
        Screen(String screenName) {
            mScreenName = screenName;
        }

        public String getScreenName() {
            return mScreenName;
        }

        /**
         * Replaces the placeholder of the screen name by the parameter
         *
         * @param var the var for the placeholder %s
         * @return the screen name after the replacement
         */
        public String setVar(String var) {
            // Null or empty var becomes EMPTY_LABEL, so LIVE_DETAIL_AUDIO.setVar(null) gives
            // "live-detail-audio-" while setVar("x") gives "live-detail-audio-x". The enum's
            // stored name is left unchanged; a name without "%s" comes back as is.
            if (TextUtils.isEmpty(var)) {
                var = EMPTY_LABEL;
            }

            //application of the var to the label
            String screenName = getScreenName().replace(VAR_STRING, var);
            return screenName;
        }
    }

    public enum Action {
        CLICK("click"),
        OPEN("open"),
        SELECT("select"),
        PLAY("play"),
        PAUSE("pause"),
        STOP("stop"),
        SHARE("share"),
        ADD("add"),
        READ("read"),
        FULLSCREEN("fullscreen"),
        MINIMIZE("minimize"),
        WATCH("watch"),
        WATCHED("watched"),
        FORWARD("forward"),
        REWIND("rewind"),
        BROWSE("browse"),
        DOWNLOAD("download"),
        ACTIVATE("activate"),
        DEACTIVATE("deactivate"),
        REMOVE("remove");

        private String mAction;

        Action(String action) {
            mAction = action;
        }

        public String getAction() {
            return mAction;
        }
    }

    public enum Category {
        TAG("tag"),
        MENU("menu"),
        MEDIA("media"),
        LIVE("live"),
        PLAYER("player"),
        SOCIAL("social"),
        CARD("card"),
        BOOKMARK("bookmark"),
        ARTICLE("article"),
        ARTICLE_LINK("article-link"),
        EPG("epg"),
        DEEPLINK("deeplink"),
        THREAD("thread"),
        MEDIA_CHAPTER("media-chapter"),
        AGENDA("agenda"),
        SETTINGS("settings"),
        MODAL("modal"),
        HELP("help"),
        ALARM("alarm");

        private String mCategory;

        Category(String category) {
            mCategory = category;
        }

        public String getCategory() {
            return mCategory;
        }
    }

    // Action Type
    public enum Type {
        LIVE("live"),
        MEDIA("media"),
        ARTICLE("article");

        private String mType;

        Type(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }


    public enum Label {

        QUICK_MENU_OPEN("Open quick menu"),
        /**
         * Entries with "%s" are filled through setVar; the result must then be sent through a
         * String label overload.
         */
        QUICK_MENU_SELECT("Menu quick item %s"),//%s

        FULLSCREEN("Fullscreen"),

        SHARE("Share %s"),//%s

        ARTICLE("Article"),

        SELECT_LINKED_ARTICLE("Select a linked article"),

        LEFT_MENU_SELECT("Menu left item %s"), //%s

        BROWSE_EPG("Browse EPG"),
        MENU_EPG_ITEM("menu EPG item %s"), //%s

        BROWSE_THREAD("Browse thread"),
        PRIMARY_LINK("Primary link"),
        SECONDARY_LINK("Secondary link"),

        ADDRESS("address"),

        ALLOW_PUSH_NOTIFICATIONS("notif"),
        AUTO_PLAY("autoplay"),
        DISPLAY_CONNECTIVITY_ALERT("data-alert"),

        MEDIA("media"),

        AGENDA("agenda"),
        CONTACT_US("Contact us"),
        PRIVACY("privacy"),
        CGU("cgu"),

        FINISH("finish"),
        SKIP("skip"),
        START("start"),

        FACEBOOK("facebook"),
        SNAPCHAT("snapchat"),
        INSTAGRAM("instagram"),
        YOUTUBE("youtube"),

        RATING_WEB_VIEW("rating-open-webview"),
        RATING_STORE("rating-open-store"),
        RATING_CLOSE("rating-close");

        private String mLabel;

        Label(String label) {
            mLabel = label;
        }

        /**
         * Replaces the placeholder of the label by the parameter
         *
         * @param var the var for the placeholder %s
         * @return the label after the replacement
         */
        public String setVar(String var) {
            // Every "%s" is replaced, not only the first: SHARE.setVar("video") yields "Share
            // video" and SHARE.setVar("") yields "Share ".
            if (TextUtils.isEmpty(var)) {
                var = EMPTY_LABEL;
            }

            //application of the var to the label
            String label = getLabel().replace(VAR_STRING, var);
            return label;
        }

        public String getLabel() {
            return mLabel;
        }
    }
}
