/*
 * Shows a list of user settings as rows of three kinds and routes taps on them. Each bind stores
 * what the row is in the item view's tag: the GoUserSetting for navigation rows, the ToggleSetting
 * for switch rows and null for text rows. The two shared listeners read that tag to decide what to
 * do. Navigation taps go out through OnGoSettingClickListener, while switch changes are written to
 * UserSettingsContainer and logged through the analytics tracker. Nothing is shown until setItems
 * is called, since an unset list counts as empty.
 */
package be.galtavia.mediaz.ui.user_settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.model.BaseUserSetting;
import be.galtavia.mediaz.model.GoUserSetting;
import be.galtavia.mediaz.model.TextUserSetting;
import be.galtavia.mediaz.model.ToggleUserSetting;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.root.UserSettingsContainer;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

public class UserSettingsAdapter extends RecyclerView.Adapter<UserSettingsAdapter.SettingsViewHolder> {

    private Context mContext;
    private SettingsContainer mSettings;
    private UserSettingsContainer mUserSettings;
    /**
     * Held by reference as passed to setItems; the adapter only learns of changes through another
     * setItems call or a notify call.
     */
    private List<BaseUserSetting> mItems;
    /**
     * Optional; while it is null, taps on navigation rows do nothing.
     */
    private OnGoSettingClickListener mOnGoSettingClickListener;
    private Tracker mTracker;

    public UserSettingsAdapter(Context context, SettingsContainer settings, UserSettingsContainer userSettings, Tracker tracker) {
        mContext = context;
        mSettings = settings;
        mUserSettings = userSettings;
        mTracker = tracker;
    }

    public void setItems(List<BaseUserSetting> items) {
        mItems = items;
        // Rebinds every row, since no range of changed positions is known.
        notifyDataSetChanged();
    }

    public void setOnGoSettingClickListener(OnGoSettingClickListener onGoSettingClickListener) {
        mOnGoSettingClickListener = onGoSettingClickListener;
    }

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_settings_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingsViewHolder holder, int position) {
        // The last flag hides the separator on the final row: with 4 items, position 3 gets GONE
        // and positions 0 to 2 get VISIBLE.
        holder.bind(mItems.get(position), position == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }


    class SettingsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Child indices passed to the switcher's setDisplayedChild, so the switcher in
         * user_settings_item must keep its children in this order.
         */
        private static final int VIEW_GO = 0;
        private static final int VIEW_TOGGLE = 1;
        private static final int VIEW_TEXT = 2;

        TextView title;
        TextView text;
        ViewAnimator switcher;
        SwitchCompat toggle;
        View separator;

        /**
         * A single listener per holder is attached to the whole row. It acts on the tag set by the
         * latest bind rather than on a captured setting, so it stays correct after the holder is
         * recycled.
         */
        private View.OnClickListener mOnWrapperClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Object tag = view.getTag();

                if (tag instanceof GoUserSetting && mOnGoSettingClickListener != null) {
                    GoUserSetting goUserSetting = (GoUserSetting) tag;
                    switch (goUserSetting.getGoSetting()) {
                        case RATE_APP:
                            mOnGoSettingClickListener.onRateAppClick();
                            break;
                        case USER_GUIDE:
                            mOnGoSettingClickListener.onUserGuideClick();
                            break;
                        case CGU:
                            // Only the CGU callback carries data: the URL, read from the settings
                            // container at tap time.
                            mOnGoSettingClickListener.onCguClick(mSettings.getCguUrl());
                            break;
                        case CONTACT_US:
                            mOnGoSettingClickListener.onContactUsClick();
                            break;
                        case LOGOUT:
                            mOnGoSettingClickListener.onLogoutClick();
                            break;
                    }
                } else if (tag instanceof ToggleUserSetting.ToggleSetting) {
                    // Tapping a switch row outside the switch flips it. That fires
                    // mOnCheckedChangeListener, which saves the new value exactly as touching the
                    // switch would.
                    toggle.setChecked(!toggle.isChecked());
                }
            }
        };

        /**
         * Each branch first sends an ACTIVATE or DEACTIVATE event with value 1 for its setting,
         * then stores the new state in UserSettingsContainer.
         */
        private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ToggleUserSetting.ToggleSetting toggle =(ToggleUserSetting.ToggleSetting) itemView.getTag();
                switch (toggle) {
                    case AUTO_PLAY:
                        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SETTINGS,
                                isChecked ? AnalyticsHelper.Action.ACTIVATE : AnalyticsHelper.Action.DEACTIVATE,
                                AnalyticsHelper.Label.AUTO_PLAY,
                                1L);
                        mUserSettings.setAutoPlayEnabled(isChecked);
                        break;
                    case ALLOW_PUSH_NOTIFICATIONS:
                        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SETTINGS,
                                isChecked ? AnalyticsHelper.Action.ACTIVATE : AnalyticsHelper.Action.DEACTIVATE,
                                AnalyticsHelper.Label.ALLOW_PUSH_NOTIFICATIONS,
                                1L);
                        mUserSettings.setPushNotificationsEnabled(isChecked);
                        break;
                    case DISPLAY_CONNECTIVITY_ALERT:
                        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SETTINGS,
                                isChecked ? AnalyticsHelper.Action.ACTIVATE : AnalyticsHelper.Action.DEACTIVATE,
                                AnalyticsHelper.Label.DISPLAY_CONNECTIVITY_ALERT,
                                1L);
                        mUserSettings.setConnectivityAlertEnabled(isChecked);
                        break;
                }
            }
        };

        public SettingsViewHolder(View itemView) {
            super(itemView);

            this.title = (TextView) itemView.findViewById(R.id.title);
            this.switcher = (ViewAnimator) itemView.findViewById(R.id.switcher);
            this.toggle = (SwitchCompat) itemView.findViewById(R.id.toggle);

            this.text = (TextView) itemView.findViewById(R.id.text);

            this.separator = itemView.findViewById(R.id.separator);
        }

        /**
         * Chooses the switcher child and the row tag from the setting's runtime type.
         */
        public void bind(BaseUserSetting setting, boolean isLastItem) {
            title.setText(setting.getTitle());

            if (setting instanceof GoUserSetting) {
                GoUserSetting goUserSetting = (GoUserSetting) setting;
                itemView.setTag(goUserSetting);
                switcher.setDisplayedChild(VIEW_GO);
            } else if (setting instanceof ToggleUserSetting) {
                ToggleUserSetting toggleUserSetting  = (ToggleUserSetting) setting;
                // Holders are recycled, so the switch state is read again from mUserSettings on
                // every bind, with the listener off so the previous row's setting is not written.
                toggle.setOnCheckedChangeListener(null);
                switch (toggleUserSetting.getToggleSetting()) {
                    case AUTO_PLAY:
                        toggle.setChecked(mUserSettings.isAutoPlayEnabled());
                        break;
                    case ALLOW_PUSH_NOTIFICATIONS:
                        toggle.setChecked(mUserSettings.arePushNotificationsEnabled());
                        break;
                    case DISPLAY_CONNECTIVITY_ALERT:
                        toggle.setChecked(mUserSettings.isConnectivityAlertEnabled());
                        break;
                }
                // The tag is set before the listener is reattached because the listener casts this
                // tag on the next change.
                itemView.setTag(toggleUserSetting.getToggleSetting());
                toggle.setOnCheckedChangeListener(mOnCheckedChangeListener);
                switcher.setDisplayedChild(VIEW_TOGGLE);
            } else if (setting instanceof TextUserSetting) {
                TextUserSetting textUserSetting = (TextUserSetting) setting;
                switcher.setDisplayedChild(VIEW_TEXT);
                // The string resource is formatted with the app version name and version code as
                // its two arguments, in that order.
                text.setText(mContext.getString(textUserSetting.getText(), Application.getAppVersionName(), Application.getAppVersionCode()));
                // With a null tag, a tap on a text row matches neither branch of the click
                // listener and does nothing.
                itemView.setTag(null);
            }

            itemView.setOnClickListener(mOnWrapperClickListener);
            separator.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Callbacks for navigation rows, one for each GoSetting value handled in the row click
     * listener.
     */
    public interface OnGoSettingClickListener {
        void onCguClick(String cguUrl);
        void onContactUsClick();
        void onUserGuideClick();
        void onRateAppClick();
        void onLogoutClick();
    }
}
