/*
 * Gson model of the Gemius statistics block in the settings reply, with converters to the app's
 * GemiusPage, GemiusStat and GemiusEvent objects. SettingsGemiusBase holds the four shared fields
 * (key, subs, lang, free). The page and player-stat variants extend it and copy those fields
 * alongside their own. SettingsResponse calls toGemiusPages to build a lookup of page settings
 * keyed by page name.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.GemiusEvent;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.GemiusStat;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class SettingsGemiusResponse {

    @SerializedName("stat_gemius")
    private SettingsGemius mStatGemius;

    /**
     * Returns an empty map, never null, when the block or its page list is missing.
     */
    public HashMap<String, GemiusPage> toGemiusPages() {
        HashMap<String, GemiusPage> pages = new HashMap<>();
        if (mStatGemius != null && mStatGemius.mPages != null) {
            for (SettingsGemiusPage page : mStatGemius.mPages) {
                GemiusPage gemiusPage = page.toGemiusPage();
                // Pages are keyed by name, so a later page with the same name replaces an earlier
                // one. A null name is kept under the single null key that HashMap allows.
                pages.put(gemiusPage.getName(), gemiusPage);
            }
        }
        return pages;
    }

    public static class SettingsGemius {
        @SerializedName("pages")
        private List<SettingsGemiusPage> mPages;
    }

    public static class SettingsGemiusBase {
        @SerializedName("stat_gemius_key")
        protected String mKey;

        @SerializedName("stat_gemius_subs")
        protected String mSubs;

        @SerializedName("stat_gemius_lang")
        protected String mLang;

        @SerializedName("stat_gemius_free")
        protected String mFree;

        /**
         * Copies only the four shared fields into a new GemiusEvent.
         */
        public GemiusEvent toGemiusEvent() {
            GemiusEvent event = new GemiusEvent();
            event.setLang(mLang);
            event.setKey(mKey);
            event.setSubs(mSubs);
            event.setFree(mFree);
            return event;
        }
    }

    public static class SettingsGemiusPage extends SettingsGemiusBase {
        @SerializedName("name")
        private String mName;

        /**
         * Same copy as the base event plus the page name; the shared fields are the inherited
         * protected members.
         */
        public GemiusPage toGemiusPage() {
            GemiusPage page = new GemiusPage();
            page.setName(mName);
            page.setLang(mLang);
            page.setKey(mKey);
            page.setSubs(mSubs);
            page.setFree(mFree);
            return page;
        }
    }

    /**
     * Player statistics settings: section, content type, sub content type, source type and TV link
     * are added to the shared fields.
     */
    public static class SettingsGemiusStats extends SettingsGemiusBase {
        @SerializedName("stat_player_gemius_se")
        private String mSection;

        @SerializedName("stat_player_gemius_ct")
        private String mContentType;

        @SerializedName("stat_player_gemius_sct")
        private String mSubContentType;

        @SerializedName("stat_player_gemius_st")
        private String mSourceType;

        @SerializedName("stat_player_gemius_tv")
        private String mTvLink;

        /**
         * Builds a GemiusStat carrying all nine fields.
         */
        public GemiusStat toGemiusStat() {
            GemiusStat stat = new GemiusStat();
            stat.setLang(mLang);
            stat.setKey(mKey);
            stat.setSubs(mSubs);
            stat.setFree(mFree);
            stat.setSection(mSection);
            stat.setContentType(mContentType);
            stat.setSubContentType(mSubContentType);
            stat.setSourceType(mSourceType);
            stat.setTvLink(mTvLink);
            return stat;
        }
    }

    /**
     * Wrapper for an agenda event's own stat_gemius object, which holds only the shared base
     * fields.
     */
    public static class SettingsGemiusAgendaEvent {
        @SerializedName("stat_gemius")
        private SettingsGemiusBase mSettingsGemiusBase;

        public GemiusEvent toGemiusEvent() {
            // Yields null rather than an empty event when the block is absent, so callers have to
            // check the result.
            return mSettingsGemiusBase != null ? mSettingsGemiusBase.toGemiusEvent() : null;
        }
    }
}
