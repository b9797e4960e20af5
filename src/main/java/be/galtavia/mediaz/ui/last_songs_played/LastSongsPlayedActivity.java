/*
 * Opens the last-songs-played screen for a channel: callers pass a Channel or its key, the key
 * travels in the intent extras, and onCreate hands it to a new fragment placed in the container
 * layout.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;

public class LastSongsPlayedActivity extends AbstractModalActivity {

    private static final String EXTRA_CHANNEL_KEY = "EXTRA_CHANNEL_KEY";

    public static void startActivity(Context context, Channel channel) {
        startActivity(context, channel.getKey());
    }

    /**
     * The Channel overload forwards here with the channel's key.
     */
    public static void startActivity(Context context, String channelKey) {
        Intent starter = new Intent(context, LastSongsPlayedActivity.class);
        starter.putExtra(EXTRA_CHANNEL_KEY, channelKey);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TransitionHelper.slideUp(this);
        setContentView(R.layout.container);

        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, and replacing it again would build a second fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, LastSongsPlayedFragment.newInstance(getIntent().getStringExtra(EXTRA_CHANNEL_KEY)))
                    .commit();
        }
    }
}
