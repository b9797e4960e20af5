/*
 * Modal activity that slides up and hosts a single chapters fragment built from the
 * MixtapePlayerMedia passed in its intent extra. It also lets that fragment bind to and unbind
 * from PlayerService through the PlayerServiceBound callbacks. The activity keeps the connection
 * and a bound flag so that unbinding happens only once.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.interfaces.MixtapePlayerMedia;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;

public class MixtapeChapterActivity extends AbstractModalActivity implements PlayerServiceBound {

    public static final String EXTRA_MIXTAPE_PLAYER_MEDIA = "EXTRA_MIXTAPE_PLAYER_MEDIA";

    private boolean mIsBound;
    private ServiceConnection mServiceConnection;

    public static void startActivity(Context context, MixtapePlayerMedia mixtapePlayerMedia) {
        Intent starter = new Intent(context, MixtapeChapterActivity.class);
        starter.putExtra(EXTRA_MIXTAPE_PLAYER_MEDIA, mixtapePlayerMedia);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TransitionHelper.slideUp(this);

        setContentView(R.layout.container);

        // On recreation the fragment manager restores the fragment on its own, so adding it again
        // here would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, MixtapeChaptersFragment.newInstance(
                            (MixtapePlayerMedia) getIntent().getParcelableExtra(EXTRA_MIXTAPE_PLAYER_MEDIA)))
                    .commit();
        }
    }

    // region PlayerServiceConnection
    @Override
    public void doBindPlayerService(ServiceConnection serviceConnection) {
        mServiceConnection = serviceConnection;
        // BIND_AUTO_CREATE starts PlayerService if it is not already running. The same connection
        // object is kept so that unbinding can pass it back.
        bindService(new Intent(this, PlayerService.class),
                mServiceConnection,
                Context.BIND_AUTO_CREATE);

        mIsBound = true;
    }

    @Override
    public void doUnbindService() {
        // The flag prevents unbinding twice or unbinding without a prior bind, either of which
        // makes unbindService throw IllegalArgumentException.
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }
    // endregion
}
