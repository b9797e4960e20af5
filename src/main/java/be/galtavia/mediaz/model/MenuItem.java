/*
 * Describes a navigation entry by its fragment class and a modal flag. createFragment maps the
 * class to a new fragment instance. The top bar title and subtitle resources come from a static
 * map keyed by that class. The entry can be passed through a Parcel, which writes the class object
 * and the flag in a fixed order.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.interfaces.TopBarMetaDataContainer;
import be.galtavia.mediaz.ui.agenda.AgendaFragment;
import be.galtavia.mediaz.ui.alarm_overview.AlarmOverViewFragment;
import be.galtavia.mediaz.ui.favorite.FavoriteFragment;
import be.galtavia.mediaz.ui.media_on_demand.MediaOnDemandFragment;
import be.galtavia.mediaz.ui.mixtape.MixtapeFragment;
import be.galtavia.mediaz.ui.news_feed.NewsFeedFragment;
import be.galtavia.mediaz.ui.search.SearchFragment;
import be.galtavia.mediaz.ui.user_settings.UserSettingsFragment;
import be.galtavia.mediaz.ui.web_radio.WebRadioFragment;

public class MenuItem implements Parcelable, TopBarMetaDataContainer {
    // region Member variables

    private static ArrayMap<Class<? extends Fragment>, Pair<Integer, Integer>> mTopBarMetaData = new ArrayMap<Class<? extends Fragment>, Pair<Integer, Integer>>() {{
            // Fragments missing from this map, such as web radio or user settings, fall back to
            // the empty string resource.
            put(NewsFeedFragment.class, new Pair<>(R.string.news_feed_top_title, R.string.news_feed_top_sub_title));
            // In each pair, first is the top bar title resource and second is the subtitle
            // resource. The search entry deliberately has an empty subtitle.
            put(MediaOnDemandFragment.class, new Pair<>(R.string.media_on_demand_top_title, R.string.media_on_demand_top_sub_title));
            put(MixtapeFragment.class, new Pair<>(R.string.mixtape_top_title, R.string.mixtape_top_sub_title));
            put(AgendaFragment.class, new Pair<>(R.string.agenda_top_title, R.string.agenda_top_sub_title));
            put(SearchFragment.class, new Pair<>(R.string.search_top_title, R.string.empty_string));
            put(AlarmOverViewFragment.class, new Pair<>(R.string.alarms_top_title, R.string.alarms_sub_title));
            put(FavoriteFragment.class, new Pair<>(R.string.favorites_top_title, R.string.favorites_sub_title));
    }};

    /**
     * Serves both as the lookup key into mTopBarMetaData and as the value matched by equals in
     * createFragment.
     */
    private Class<? extends Fragment> mFragment;

    /**
     * Only stored, exposed and parceled here; any use of the flag happens in the callers.
     */
    private boolean mIsModal;

    // endregion

    // region Constructor

    public MenuItem(Class<? extends Fragment> fragment, boolean isModal) {
        mFragment = fragment;
        mIsModal = isModal;
    }

    // endregion

    // region Public methods

    public Class<? extends Fragment> getFragmentClass() {
        return mFragment;
    }

    public boolean isModal() {
        return mIsModal;
    }

    public Fragment createFragment() {
        // Checks the class against each known fragment in turn and calls that fragment's
        // newInstance. Any class not in the chain falls back to a new NewsFeedFragment, so an
        // unknown entry still yields a fragment.
        return (mFragment.equals(NewsFeedFragment.class)) ?
                NewsFeedFragment.newInstance() : ((mFragment.equals(MediaOnDemandFragment.class)) ?
                MediaOnDemandFragment.newInstance() : ((mFragment.equals(MixtapeFragment.class)) ?
                MixtapeFragment.newInstance() : (mFragment.equals(AgendaFragment.class)) ? AgendaFragment.newInstance() : (mFragment.equals(WebRadioFragment.class)) ? WebRadioFragment.newInstance() : (mFragment.equals(UserSettingsFragment.class)) ? UserSettingsFragment.newInstance() : (mFragment.equals(SearchFragment.class)) ? SearchFragment.newInstance() : (mFragment.equals(AlarmOverViewFragment.class))
                ? AlarmOverViewFragment.newInstance() : mFragment.equals(FavoriteFragment.class) ? FavoriteFragment.newInstance() : NewsFeedFragment.newInstance()));
    }

    @Override
    @StringRes
    public int getTopBarTitle() {
        Pair<Integer, Integer> metaDataPair = mTopBarMetaData.get(mFragment);
        // Unknown fragments get the empty string resource.
        return metaDataPair != null ? metaDataPair.first : R.string.empty_string;
    }

    @Override
    @StringRes
    public int getTopBarSubTitle() {
        Pair<Integer, Integer> metaDataPair = mTopBarMetaData.get(mFragment);
        // Uses the same fallback as the title: an unmapped fragment gets the empty string
        // resource.
        return metaDataPair != null ? metaDataPair.second : R.string.empty_string;
    }

    // endregion

    // region Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Class object is Serializable, so it goes into the Parcel through writeSerializable.
        // The boolean is written as a 1 or 0 byte.
        dest.writeSerializable(this.mFragment);
        dest.writeByte(this.mIsModal ? (byte) 1 : (byte) 0);
    }

    protected MenuItem(Parcel in) {
        // The cast is unchecked. Reads must follow the write order: class first, then the flag
        // byte.
        this.mFragment = (Class<? extends Fragment>) in.readSerializable();
        this.mIsModal = in.readByte() != 0;
    }

    /**
     * Rebuilds entries through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel source) {
            return new MenuItem(source);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };

    // endregion
}
