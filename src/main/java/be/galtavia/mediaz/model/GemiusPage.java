/*
 * Extends the shared event strings with a page name and defines Screen, whose constants each carry
 * a fixed lowercase label. Parceling writes the inherited four strings first and the name last.
 * toString is inherited unchanged, so its text leaves out the name.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GemiusPage extends GemiusEvent {

    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    /**
     * The name follows the four shared strings, and the Parcel constructor reads it back there.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mName);
    }

    public GemiusPage() {
    }

    /**
     * super(in) must run first: the parent consumes the four leading strings, which leaves the
     * read position at the name.
     */
    protected GemiusPage(final Parcel in) {
        super(in);
        this.mName = in.readString();
    }

    /**
     * Declared here so unparceling yields a GemiusPage that includes its name, rather than the
     * parent type.
     */
    public static final Parcelable.Creator<GemiusPage> CREATOR
        = new Parcelable.Creator<GemiusPage>() {
        @Override
        public GemiusPage createFromParcel(final Parcel source) {
            return new GemiusPage(source);
        }

        @Override
        public GemiusPage[] newArray(final int size) {
            return new GemiusPage[size];
        }
    };

    /**
     * Labels are set explicitly and can't be derived from constant names; for example,
     * LAST_PLAYED_SONGS maps to "last_play_songs", not "last_played_songs".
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
