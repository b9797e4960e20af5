/*
 * Shows a single article in a modal screen by hosting DetailedArticleFragment for the article id
 * passed in the launch intent. The fragment can also bind and unbind PlayerService through this
 * activity's PlayerServiceBound methods.
 */
package be.galtavia.mediaz.ui.detailed_article;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;

public class DetailedArticleActivity extends AbstractModalActivity implements PlayerServiceBound {


    /**
     * Callers should use this so the id is stored under the key onCreate reads back.
     */
    public static void startActivity(Context context, String articleId) {
        Intent intent = new Intent(context, DetailedArticleActivity.class);
        intent.putExtra(EXTRA_ARTICLE_ID, articleId);
        context.startActivity(intent);
    }

    private static final String EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID";
    private ServiceConnection mServiceConnection;

    private boolean mIsBound;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, DetailedArticleFragment.newInstance(getIntent().getStringExtra(EXTRA_ARTICLE_ID)))
                    .commit();
        }
    }

    @Override
    public void doBindPlayerService(final ServiceConnection serviceConnection) {
        mServiceConnection = serviceConnection;
        bindService(new Intent(this, PlayerService.class), mServiceConnection, BIND_AUTO_CREATE);
        // Marks that a bind was requested so doUnbindService knows it has a connection to release.
        mIsBound = true;
    }

    @Override
    public void doUnbindService() {
        // The guard makes repeated or unpaired unbind calls a no-op.
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }
}
