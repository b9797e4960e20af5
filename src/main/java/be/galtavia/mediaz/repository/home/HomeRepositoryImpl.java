/*
 * Reads and writes the two launch flags through PreferencesHelper's static methods, using the
 * Context held since construction. The class keeps no state of its own beyond that Context.
 */
package be.galtavia.mediaz.repository.home;

import android.content.Context;

import be.galtavia.mediaz.helper.PreferencesHelper;

public class HomeRepositoryImpl implements HomeRepository {

    /**
     * Kept for the object's lifetime and passed to every PreferencesHelper call.
     */
    private Context mContext;

    public HomeRepositoryImpl(Context context) {
        mContext = context;
    }

    @Override
    public boolean isFirstLaunch() {
        return PreferencesHelper.isFirstLaunch(mContext);
    }

    @Override
    public void setFirstLaunch(boolean isFirstLaunch) {
        PreferencesHelper.setIsFirstLaunch(mContext, isFirstLaunch);
    }

    @Override
    public boolean isFirstAlarmLaunch() {
        return PreferencesHelper.isFirstAlarmLaunch(mContext);
    }

    @Override
    public void setIsFirstAlarmLaunch(boolean isFirstAlarmLaunch) {
        PreferencesHelper.setIsFirstAlarmLaunch(mContext, isFirstAlarmLaunch);
    }
}
