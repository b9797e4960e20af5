package be.galtavia.mediaz.ui.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;

/**
 * Modal screen that hosts ProfileFragment. Callers run the slide-up transition themselves.
 */
public class ProfileActivity extends AbstractModalActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);

        // On recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ProfileFragment.newInstance())
                    .commit();
        }
    }

    /**
     * The storage permission is asked through this activity (PermissionsHelper), so its result
     * does not reach the fragments by itself: it is handed on to ProfileFragment, which hands it
     * to the picture chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
