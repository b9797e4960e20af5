/*
 * Modal screen that shows the fragment of a MenuItem passed in its launch intent and lets that
 * content bind to and unbind from PlayerService. startActivity packs the item into the intent, and
 * onCreate reads it back and places its fragment in the container only on a fresh start. The bound
 * flag makes each bind unbind at most once.
 */
package be.galtavia.mediaz.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.MenuItem;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.service.player.PlayerService;

public class ModalActivity extends AbstractModalActivity implements PlayerServiceBound {

    // ----------------------------------------------------------[ CONSTANTS ]----------------------------------------------------------

    private static final String EXTRA_MENU_ITEM = "EXTRA_MENU_ITEM";

    // ----------------------------------------------------------[ FIELDS ]----------------------------------------------------------

    private ServiceConnection mServiceConnection;
    /**
     * True between doBindPlayerService and the next doUnbindService. It guards unbindService,
     * which throws if the connection is not bound.
     */
    private boolean mIsBound;

    // ----------------------------------------------------------[ STATIQUES ]----------------------------------------------------------

    public static void startActivity(Context context, MenuItem menuItem) {
        Intent intent = new Intent(context, ModalActivity.class);
        // Stored as a parcelable extra and read back with getParcelableExtra under the same key in
        // onCreate.
        intent.putExtra(EXTRA_MENU_ITEM, menuItem);
        context.startActivity(intent);
    }

    // ----------------------------------------------------------[ OVERRIDDEN ]----------------------------------------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            MenuItem menuItem = getIntent().getParcelableExtra(EXTRA_MENU_ITEM);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, menuItem.createFragment()).commit();
        }
    }

    // ----------------------------------------------------------[ INTERFACE ]----------------------------------------------------------

    @Override
    public void doBindPlayerService(ServiceConnection servicePlayer) {
        mServiceConnection = servicePlayer;
        // The connection is kept in a field so doUnbindService can pass the same object to
        // unbindService.
        bindService(new Intent(this, PlayerService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    @Override
    public void doUnbindService() {
        // Repeated calls, or a call with no prior bind, do nothing.
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }
}
