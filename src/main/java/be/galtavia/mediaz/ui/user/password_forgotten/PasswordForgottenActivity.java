package be.galtavia.mediaz.ui.user.password_forgotten;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.ui.base.BaseActivity;

/**
 * Hosts PasswordForgottenFragment, started for a result: the fragment sets 666 with the e-mail in
 * EXTRA_FORGOTTEN_PASSWORD_EMAIL once the reset mail is asked. The caller slides it in from the
 * right; it slides back out on finish.
 */
public class PasswordForgottenActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PasswordForgottenActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);

        // On recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PasswordForgottenFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        TransitionHelper.slideRight(this);
    }
}
