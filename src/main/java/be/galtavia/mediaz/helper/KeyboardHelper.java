/*
 * Both methods fetch the InputMethodManager from the context and do nothing if it or the view is
 * null; hiding targets the view's window by its token, showing targets the view itself.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for the window that holds the given view.
 */
public class KeyboardHelper {

    public static void hideKeyboard(Context pContext, View pView) {
        InputMethodManager inputMethodManager = (InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && pView != null) {
            inputMethodManager.hideSoftInputFromWindow(pView.getWindowToken(), 0);
        }
    }

    public static void displayKeyboard(Context pContext, View pView) {
        InputMethodManager inputMethodManager = (InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && pView != null) {
            // SHOW_IMPLICIT marks the request as not coming directly from the user.
            inputMethodManager.showSoftInput(pView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
