package com.sollevia.gigya;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Locale;

/**
 * Maps Gigya error codes to app string resources and shows them as toasts.
 */
public class GigyaErrors {

    /**
     * Returns the string resource identifier for given error code.
     * Error code must exist in resource with <code>gigya_error_[code]</code> key.
     * 0 is returned if the error code resource does not exist.
     *
     * @param code code
     * @return a string identifier id
     */
    public static int getErrorResId(Context context, int code) {
        int resId = 0;
        try {
            // Looks up a string named after the code, e.g. 401 gives "gigya_error_401".
            // getIdentifier returns 0 when no such resource exists in the app package.
            resId = context.getResources()
                    .getIdentifier(String.format(Locale.US, "gigya_error_%d", code), "string", context.getPackageName());
        } catch (NumberFormatException ignored) {

        }
        return resId;
    }

    /**
     * Checks if error code is a known Gigya Error
     *
     * @param code the error code to be tested
     * @return <code>true</code> if the error code is known
     */
    public static boolean isKnownError(Context context, int code) {
        return getErrorResId(context, code) != 0;
    }

    /**
     * Returns the message for the error code, or customErrorMessage if errorCode is unknown
     *
     * @param code code
     * @return the error message
     */
    public static String getErrorMessage(Context context, int code, String customErrorMessage) {
        int resId = getErrorResId(context, code);
        // Falls back to customErrorMessage, which may itself be null.
        return resId != 0 ? context.getString(resId) : customErrorMessage;
    }

    public static <T> String getErrorMessage(Context context, GigyaResponse<T> response) {
        return getErrorMessage(context, response.errorCode, response.errorMessage);
    }

    /**
     * Shows an error Toast
     *
     * @param context  the context
     * @param response the response holding the error
     */
    public static <T> void showErrorToast(Context context, GigyaResponse<T> response) {
        showErrorToast(context, response.errorCode, response.errorMessage);
    }

    /**
     * Shows an error Toast
     *
     * @param context   the context
     * @param errorCode the error code
     */
    public static void showErrorToast(Context context, int errorCode, String customErrorMessage) {
        // A null context shows nothing.
        if (context != null) {
            Toast toast = Toast.makeText(context,
                    GigyaErrors.getErrorMessage(context, errorCode, customErrorMessage), Toast.LENGTH_SHORT);
            // Shows the toast at the bottom of the screen, horizontally centered
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
