package be.galtavia.mediaz.ui.user.sign_up;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.ui.base.BaseActivity;

/**
 * Hosts SignUpFragment, started for a result: the fragment sets 333 (RESULT_SUBSCRIPTION_OK) once
 * the account is created. The caller slides it in from the right; it slides back out on finish.
 */
public class SignUpActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SignUpActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);

        // On recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SignUpFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        TransitionHelper.slideRight(this);
    }
}
