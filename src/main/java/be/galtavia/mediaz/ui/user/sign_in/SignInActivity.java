package be.galtavia.mediaz.ui.user.sign_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.ui.base.BaseActivity;

/**
 * Hosts SignInFragment, started for a result: the fragment sets 444 (RESULT_CONNECTION_OK) once
 * the user is signed in. The caller slides it in from the right; it slides back out on finish.
 */
public class SignInActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);

        // On recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SignInFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        TransitionHelper.slideRight(this);
    }
}
