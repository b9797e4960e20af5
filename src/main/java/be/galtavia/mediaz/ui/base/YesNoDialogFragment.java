/*
 * Shows a confirmation dialog with a title, a message, a yes button and an optional no button, and
 * reports clicks to a target fragment. The texts and the loading flag go into the arguments
 * bundle, so they are restored if the fragment is recreated. The request code, centring flag and
 * dismiss listener are held only on this instance. A caller picks a newInstance overload, chains
 * setters, and shows the fragment. The bundle is read in onCreate and bound to views in
 * onActivityCreated. Yes and no clicks then go to OnSingleButtonDialogClickListener or
 * OnYesNoDialogClickListener with the request code.
 */
package be.galtavia.mediaz.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import be.galtavia.mediaz.R;

public class YesNoDialogFragment extends DialogFragment {

    public static final String TAG = "YesNoDialogFragment";

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private static final String ARG_YES_BUTTON_TEXT = "ARG_YES_BUTTON_TEXT";
    private static final String ARG_NO_BUTTON_TEXT = "ARG_NO_BUTTON_TEXT";
    private static final String ARG_DISPLAY_LOADING_ON_YES_CLICK = "ARG_DISPLAY_LOADING_ON_YES_CLICK";

    /**
     * Passed back unchanged to the listener so one target fragment can tell several dialogs apart;
     * it stays -1 unless setRequestCode is called.
     */
    private int mRequestCode = -1;
    private boolean mCenterMessage = false;

    /**
     * Read from the arguments in onCreate; when true, a yes click with a target fragment switches
     * to the loading state instead of leaving the dialog interactive.
     */
    private boolean mDisplayLoadingOnYesClick;

    protected ViewHolder mViewHolder;
    private DialogInterface.OnDismissListener mOnDismissListener;

    private View.OnClickListener mOnYesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            onYesClick();
        }
    };

    private View.OnClickListener mOnNoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            onNoClick();
        }
    };

    /**
     * Has no target fragment, so yes only dismisses the dialog. Because the yes text is set and no
     * text is not, the no button is hidden.
     */
    public static YesNoDialogFragment newInstance(
            final String title,
            final String message,
            final String yesButtonText
    ) {
        return newInstance(null, title, message, yesButtonText, null, false);
    }

    /**
     * Passes no button texts, so both buttons show with the default yes and no labels. The bound
     * requires a target that takes onYesClick and onNoClick.
     */
    public static <T extends Fragment & OnYesNoDialogClickListener> YesNoDialogFragment newInstance(
            final T fragment,
            final String title,
            final String message) {
        return newInstance(fragment, title, message, null, null, false);
    }

    /**
     * Passes a yes text but no no text, which gives single-button mode. The target receives
     * onButtonClick.
     */
    public static <T extends Fragment & OnSingleButtonDialogClickListener> YesNoDialogFragment newInstance(
            final T fragment,
            final String title,
            final String message,
            final String yesButtonText
    ) {
        return newInstance(fragment, title, message, yesButtonText, null, false);
    }

    /**
     * Bounded by the marker OnDialogClickListener, so either listener type is accepted; which
     * callback fires is decided at click time.
     */
    public static <T extends Fragment & OnDialogClickListener> YesNoDialogFragment newInstance(
            final T fragment,
            final String title,
            final String message,
            @Nullable final String yesButtonText,
            @Nullable final String noButtonText
    ) {
        return newInstance(fragment, title, message, yesButtonText, noButtonText, false);
    }

    public static <T extends Fragment & OnDialogClickListener> YesNoDialogFragment newInstance(
            final T fragment,
            final String title,
            final String message,
            @Nullable final String yesButtonText,
            @Nullable final String noButtonText,
            final boolean displayLoadingOnYesClick
    ) {
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();

        yesNoDialogFragment.setArguments(
                createBundle(
                        title,
                        message,
                        yesButtonText,
                        noButtonText,
                        displayLoadingOnYesClick
                )
        );

        if (fragment != null) {
            // Request code 0 is irrelevant here; the dialog reports its own mRequestCode instead.
            yesNoDialogFragment.setTargetFragment(fragment, 0);
        }

        return yesNoDialogFragment;
    }

    /**
     * Button texts are left out of the bundle rather than stored as null. onActivityCreated and
     * onYesClick use containsKey to tell whether a text was supplied, so their presence decides
     * the button layout.
     */
    protected static Bundle createBundle(
            final String title,
            final String message,
            @Nullable final String yesButtonText,
            @Nullable final String noButtonText,
            final boolean displayLoadingOnYesClick
    ) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_DISPLAY_LOADING_ON_YES_CLICK, displayLoadingOnYesClick);

        if (yesButtonText != null) {
            args.putString(ARG_YES_BUTTON_TEXT, yesButtonText);
        }

        if (noButtonText != null) {
            args.putString(ARG_NO_BUTTON_TEXT, noButtonText);
        }

        return args;
    }

    public YesNoDialogFragment setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /**
     * Wraps setCancelable only so the call can be chained with the other setters.
     */
    public YesNoDialogFragment setIsCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return this;
    }

    public YesNoDialogFragment centerMessage() {
        mCenterMessage = true;
        return this;
    }


    public YesNoDialogFragment setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    /**
     * Does nothing until the dialog exists; before that, a listener stored by setOnDismissListener
     * is kept and still attached in onActivityCreated.
     */
    public void removeOnDismissListener() {
        if (getDialog() != null) {
            getDialog().setOnDismissListener(null);
            mOnDismissListener = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on arguments being present, which every newInstance overload guarantees.
        mDisplayLoadingOnYesClick = getArguments().getBoolean(ARG_DISPLAY_LOADING_ON_YES_CLICK);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window's own title bar because the inflated layout has its own title view.
        // Android requires this before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final @Nullable ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        // Caches the views in mViewHolder so onActivityCreated, the click handlers and subclasses
        // reach them without repeated lookups.
        final View view = inflater.inflate(R.layout.yes_no_dialog_fragment, container);

        mViewHolder = new ViewHolder();
        mViewHolder.title = (TextView) view.findViewById(R.id.title);
        mViewHolder.message = (TextView) view.findViewById(R.id.message);
        mViewHolder.loading = view.findViewById(R.id.loading);
        mViewHolder.buttonsSeparator = view.findViewById(R.id.buttons_separator);
        mViewHolder.yes = (TextView) view.findViewById(R.id.yes);
        mViewHolder.no = (TextView) view.findViewById(R.id.no);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getString returns the default both when the key is absent and when null was
        // stored, so a null title shows the common_error_retry_message string.
        mViewHolder.title.setText(getArguments().getString(ARG_TITLE, getString(R.string.common_error_retry_message)));
        mViewHolder.message.setText(getArguments().getString(ARG_MESSAGE));
        if (mCenterMessage) {
            mViewHolder.message.setGravity(Gravity.CENTER);
        }
        // The no button shows unless a yes text was given without a no text. Example: yes "OK"
        // with no text absent hides it; no texts at all, or both texts, shows it; a no text alone
        // shows it next to the default yes label.
        if (!getArguments().containsKey(ARG_YES_BUTTON_TEXT) || getArguments().containsKey(ARG_NO_BUTTON_TEXT))
        {
            mViewHolder.no.setText(getArguments().getString(ARG_NO_BUTTON_TEXT, getString(R.string.common_no)));
            mViewHolder.no.setOnClickListener(mOnNoClickListener);
            mViewHolder.buttonsSeparator.setVisibility(View.VISIBLE);
            mViewHolder.no.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.buttonsSeparator.setVisibility(View.GONE);
            mViewHolder.no.setVisibility(View.GONE);
        }
        mViewHolder.yes.setText(getArguments().getString(ARG_YES_BUTTON_TEXT, getString(R.string.common_yes)));
        mViewHolder.yes.setOnClickListener(mOnYesClickListener);

        if (mOnDismissListener != null) {
            // Attached here because getDialog() is only available once the dialog has been
            // created, which is later than setOnDismissListener may be called.
            getDialog().setOnDismissListener(mOnDismissListener);
        }
    }

    /**
     * Without a target fragment the dialog simply closes. With one, the dialog stays open, so
     * closing it is up to the listener.
     */
    protected void onYesClick() {
        if (getTargetFragment() == null) {
            dismiss();
        } else {
            if (mDisplayLoadingOnYesClick) {
                // INVISIBLE rather than GONE keeps the message's space, so the loading view
                // replaces it without the dialog resizing. Disabling both buttons and cancelation
                // keeps the dialog in place until the listener finishes.
                mViewHolder.message.setVisibility(View.INVISIBLE);
                mViewHolder.loading.setVisibility(View.VISIBLE);
                mViewHolder.yes.setEnabled(false);
                mViewHolder.no.setEnabled(false);
                setIsCancelable(false);
            }


            // Single-button callback only when the target implements it and no no text was
            // supplied. Otherwise the target must implement OnYesNoDialogClickListener, or the
            // cast throws ClassCastException.
            if ((getTargetFragment() instanceof OnSingleButtonDialogClickListener)
                    && !getArguments().containsKey(ARG_NO_BUTTON_TEXT))
            {
                ((OnSingleButtonDialogClickListener) getTargetFragment())
                        .onButtonClick(this, mRequestCode);
            }else{

                ((OnYesNoDialogClickListener) getTargetFragment())
                        .onYesClick(this, mRequestCode);
            }
        }
    }

    /**
     * Reachable only when the no button is shown; it requires a target fragment implementing
     * OnYesNoDialogClickListener.
     */
    protected void onNoClick() {
        ((OnYesNoDialogClickListener) getTargetFragment())
                .onNoClick(this, mRequestCode);
    }

    /**
     * Public fields so subclasses, through the protected mViewHolder, can adjust the same views.
     */
    public static class ViewHolder {
        public TextView title;
        public TextView message;
        public View loading;
        public View buttonsSeparator;
        public TextView yes;
        public TextView no;
    }

    /**
     * Empty marker that lets the broader newInstance overloads accept either listener interface as
     * the target's bound.
     */
    protected interface OnDialogClickListener {
    }

    public interface OnSingleButtonDialogClickListener extends OnDialogClickListener {
        void onButtonClick(final YesNoDialogFragment dialogFragment, final int requestCode);
    }

    public interface OnYesNoDialogClickListener extends OnDialogClickListener {
        void onYesClick(final YesNoDialogFragment dialogFragment, final int requestCode);

        void onNoClick(final YesNoDialogFragment dialogFragment, final int requestCode);
    }
}
