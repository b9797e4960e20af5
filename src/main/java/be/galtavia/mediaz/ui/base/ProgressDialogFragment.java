/*
 * The dialog shows a ProgressBar built in code as its only content, with the window title removed.
 * newInstance sets the non-cancelable flag; a DialogFragment made with the bare constructor keeps
 * the default and can be cancelled.
 */
package be.galtavia.mediaz.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Untitled dialog holding a spinner. It cannot be cancelled by the user: the caller dismisses it.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment newInstance() {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must run before the dialog's content is set, which happens
        // afterwards when the fragment attaches the view from onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built directly instead of inflated from a layout; the inflater, container and saved
        // state are unused.
        return new ProgressBar(getContext());
    }
}
