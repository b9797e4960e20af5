/*
 * Turns a Gigya response into text to show the user. The list builder prefers per-field validation
 * errors and falls back to the top-level error code only when there are none. The single-string
 * builder shapes that list into one message, and hasError tells whether either source reports a
 * problem. Messages come from GigyaErrors or app string resources, and empty ones are dropped.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;

import be.galtavia.mediaz.R;

import com.sollevia.gigya.GigyaErrors;
import com.sollevia.gigya.GigyaResponse;
import com.sollevia.gigya.ValidationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ErrorsHelper {
    private static final String FIELD_NAME_PASSWORD = "password";

    public static List<String> createPrintableErrorsFromGigyaResponse(Context context, GigyaResponse gigyaResponse) {
        List<String> printableErrors = new ArrayList<>();

        // gigyaResponse is dereferenced here, so it must not be null; hasError is the method that
        // accepts null.
        List<ValidationError> validationErrors = gigyaResponse.validationErrors;

        if (validationErrors == null || validationErrors.isEmpty()) {
            // An error code of 0 means no top-level error, so a response with neither validation
            // errors nor a code yields an empty list.
            if (gigyaResponse.errorCode != 0) {
                printableErrors.add(GigyaErrors.getErrorMessage(context, gigyaResponse.errorCode, ""));
            }
        } else {
            for (ValidationError error : validationErrors) {
                // Code 400006 uses app strings instead of GigyaErrors: the password field maps to
                // the 400009 text, every other field to the 400006 text.
                if (error.errorCode == 400006) {
                    if (FIELD_NAME_PASSWORD.equals(error.fieldName)) {
                        printableErrors.add(context.getResources().getString(R.string.gigya_error_400009));
                    } else {
                        printableErrors.add(context.getResources().getString(R.string.gigya_error_400006));
                    }
                } else {
                    printableErrors.add(GigyaErrors.getErrorMessage(context, error.errorCode, ""));
                }
            }
        }

        if (!printableErrors.isEmpty()) {
            // Removes every empty string, not just the first, so a message returned as "" leaves
            // no blank entry.
            printableErrors.removeAll(Collections.singleton(""));
        }

        return printableErrors;
    }

    public static String createPrintableErrorFromGigyaResponse(Context context, GigyaResponse gigyaResponse) {
        List<String> printableErrors = createPrintableErrorsFromGigyaResponse(context, gigyaResponse);

        String finalError = "";

        if (!printableErrors.isEmpty()) {
            // One message is returned bare; two or more are each passed through
            // formatted_bullets_list and joined in order, e.g. [a, b] gives the format of a
            // followed by the format of b.
            if (printableErrors.size() == 1) {
                finalError = printableErrors.get(0);
            } else {
                for (String printableError : printableErrors) {
                    finalError += context.getString(R.string.formatted_bullets_list, printableError);
                }
            }
        } else {
            // An empty list, including one from a response with no errors at all, still produces
            // the generic retry message.
            finalError += context.getString(R.string.common_error_retry_message);
        }

        return finalError;
    }

    public static String createDefaultError(Context context) {
        return context.getString(R.string.common_error_retry_message);
    }

    public static boolean hasError(GigyaResponse gigyaResponse) {
        // && binds tighter than ||, so this is errorCode != 0 or a non-null, non-empty validation
        // list; a null response gives false.
        return gigyaResponse != null && (gigyaResponse.errorCode != 0 || gigyaResponse.validationErrors != null && !gigyaResponse.validationErrors.isEmpty());
    }
}
