/*
 * Common activity base: it locks portrait orientation, wraps the context with Calligraphy, injects
 * a presenter and binds it to itself. It also counts started activities and, while started, shows
 * a mobile-connection warning dialog when a broadcast with
 * ConnectivityChangeBroadcastReceiver.INTENT_FILTER arrives. onStart and onStop pair up the
 * counter, the presenter binding and the receiver registration.
 */
package be.galtavia.mediaz.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import be.galtavia.mediaz.R;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity implements BaseActivityMVP.View {

    // ----------------------------------------------------------[ FIELDS ]----------------------------------------------------------
    private static int sActivitiesCount = 0;

    @Inject BaseActivityMVP.Presenter mPresenter;

    /**
     * Registered in onStart and unregistered in onStop, so it only reacts while this activity is
     * started.
     */
    private BroadcastReceiver mOnNotifySwitchedToMobileConnection = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            YesNoDialogFragment.newInstance(getString(R.string.connectivity_mobile_warning_title), getString(R.string.connectivity_mobile_warning_message), getString(android.R.string.ok))
                    .centerMessage()
                    .show(getSupportFragmentManager(), "YesNoDialogFragment");
        }
    };

    // ----------------------------------------------------------[ OVERRIDDEN ]----------------------------------------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before injection; subclasses can override manageRequestedOrientation to change or
        // drop the portrait lock.
        manageRequestedOrientation();

        // Each onCreate builds a new component, so each activity instance gets its own presenter
        // and model.
        DaggerBaseActivityComponent.builder().build().inject(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Done in attachBaseContext so the activity's resources and inflation go through the
        // Calligraphy wrapper from the start.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        sActivitiesCount++;

        // Relies on mPresenter having been injected in onCreate, which precedes onStart.
        mPresenter.setView(this);
        registerReceiver(mOnNotifySwitchedToMobileConnection, new IntentFilter(ConnectivityChangeBroadcastReceiver.INTENT_FILTER));
    }

    @Override
    protected void onStop() {
        super.onStop();
        sActivitiesCount--;

        mPresenter.dispose();
        // Balances the registerReceiver in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(mOnNotifySwitchedToMobileConnection);
    }

    // ----------------------------------------------------------[ INTERFACE ]----------------------------------------------------------

    @Override
    public Context getContext() {
        return this;
    }

    // ----------------------------------------------------------[ METHODS ]----------------------------------------------------------

    protected void manageRequestedOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * True while at least one activity of this hierarchy is between onStart and onStop.
     */
    public static boolean isAppInForeground() {
        return sActivitiesCount > 0;
    }
}
