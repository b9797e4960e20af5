/*
 * A TextInputLayout that upper-cases any hint passed to setHint and adds helpers to read, write
 * and validate the text of its child EditText. displayErrorIfEmpty both sets or clears the
 * mandatory-field error and reports whether the field is empty, so a form can check several fields
 * in one pass.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import be.galtavia.mediaz.R;

public class CapitalizedHintTextInputLayout extends TextInputLayout {

    public CapitalizedHintTextInputLayout(Context context) {
        super(context);
    }

    public CapitalizedHintTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapitalizedHintTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setHint(CharSequence hint) {
        // A null hint stays null. Otherwise the default locale is used, so "Email" becomes
        // "EMAIL".
        super.setHint(hint != null ? hint.toString().toUpperCase() : null);
    }

    public boolean displayErrorIfEmpty() {
        boolean isEmpty = false;
        // When no EditText is attached, the field counts as not empty and any existing error is
        // cleared.
        if (getEditText() != null && TextUtils.isEmpty(getEditText().getText())) {
            isEmpty = true;
            setError(getContext().getString(R.string.common_mandatory_field));
        } else {
            setError(null);
        }

        return isEmpty;
    }

    public String getText() {
        // Returns "" instead of null when there is no EditText or no text, so callers can compare
        // the result directly.
        return getEditText() != null && getEditText().getText() != null ? getEditText().getText().toString() : "";
    }

    public void setText(String text) {
        if (getEditText() != null) {
            getEditText().setText(text);
        }
    }

    public void clearError() {
        setError(null);
    }

    /**
     * Resolves a string resource id to text, then delegates to the CharSequence setError.
     */
    public void setError(@StringRes int error) {
        setError(getContext().getString(error));
    }
}
