/*
 * Starts and hosts the connection screen, carrying one flag from the static starters through an
 * intent extra into ConnectionFragment.newInstance.
 */
package be.galtavia.mediaz.ui.user.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;

/**
 * Modal screen that hosts ConnectionFragment, with or without its skip button. Callers run the
 * slide-up transition themselves.
 */
public class ConnectionActivity extends AbstractModalActivity {

    /**
     * Key of the boolean extra that onCreate reads back.
     */
    private static final String EXTRA_DISPLAY_SKIP_BUTTON = "EXTRA_DISPLAY_SKIP_BUTTON";

    public static void startActivity(Context context) {
        // The one-argument form shows no skip button.
        startActivity(context, false);
    }

    public static void startActivity(Context context, boolean displaySkipButton) {
        Intent starter = new Intent(context, ConnectionActivity.class);
        starter.putExtra(EXTRA_DISPLAY_SKIP_BUTTON, displaySkipButton);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);

        // On recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            // A missing extra reads as false, so an intent not built by startActivity shows no
            // skip button.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ConnectionFragment.newInstance(getIntent().getBooleanExtra(EXTRA_DISPLAY_SKIP_BUTTON, false)))
                    .commit();
        }
    }
}
