/*
 * Base receiver for the account-state intents sent by GenericGigyaManager. Subclasses register
 * through registerBroadcastReceiver and get one callback per state. Intents with another action,
 * an empty UID or an unknown state are ignored.
 */
package com.sollevia.gigya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class GigyaBroadcastReceiver extends BroadcastReceiver {

    protected abstract void onAccountConnected(String uid);

    protected abstract void onAccountUpdated(String uid);

    protected abstract void onAccountDisconnected(String uid);

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ACTION_ACCOUNT_STATE_CHANGED".equals(intent.getAction())) {
            String uid = intent.getStringExtra("EXTRA_ACCOUNT_UID");
            if (!TextUtils.isEmpty(uid)) {
                // A missing state extra defaults to 0, which matches no case.
                int state = intent.getIntExtra("EXTRA_ACCOUNT_STATE", 0);
                switch (state) {
                    case 1:
                        onAccountConnected(uid);
                        break;
                    case 2:
                        onAccountUpdated(uid);
                        break;
                    case 3:
                        onAccountDisconnected(uid);
                        break;
                }
            }
        }
    }
}
