/*
 * Opens event details in a modal activity whose container layout hosts a DetailedEventFragment.
 * The two launch helpers pass either the full Event as a Parcelable extra or only its ID, and
 * onCreate picks the fragment factory that matches whichever extra is present.
 */
package be.galtavia.mediaz.ui.detailed_event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;

public class DetailedEventActivity extends AbstractModalActivity {

    private static final String EXTRA_EVENT = "EXTRA_EVENT";
    private static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";

    public static void startActivity(Context context, Event event) {
        Intent launchIntent = new Intent(context, DetailedEventActivity.class);
        // Stored as a Parcelable and read back with getParcelableExtra in onCreate.
        launchIntent.putExtra(EXTRA_EVENT, event);
        context.startActivity(launchIntent);
    }

    public static void startActivity(Context context, String eventId) {
        Intent launchIntent = new Intent(context, DetailedEventActivity.class);
        launchIntent.putExtra(EXTRA_EVENT_ID, eventId);
        context.startActivity(launchIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.container);

        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            // The full event wins when both extras exist; with neither, the ID passed on is null.
            Fragment detailedEventFragment =
                getIntent().hasExtra(EXTRA_EVENT)
                ? DetailedEventFragment.newInstance((Event) getIntent().getParcelableExtra(EXTRA_EVENT))
                : DetailedEventFragment.newInstance(getIntent().getStringExtra(EXTRA_EVENT_ID));
            getSupportFragmentManager().beginTransaction().replace(R.id.container, detailedEventFragment).commit();
        }
    }

}
