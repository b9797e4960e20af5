/*
 * Abstract root for fragments; its onCreate only forwards to the support Fragment, so subclasses
 * inherit no extra behavior.
 */
package be.galtavia.mediaz.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

	// ----------------------------------------------------------[ OVERRIDDEN ]----------------------------------------------------------

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
