/*
 * Checks a set of form fields and reports the first one flagged as empty.
 */
package be.galtavia.mediaz.helper;

import be.galtavia.mediaz.ui.widget.CapitalizedHintTextInputLayout;

public class MandatoryFieldsHelper {
    public static int checkFieldsAreFilled(CapitalizedHintTextInputLayout... textInputLayouts) {

        int errorInputId = -1; // means no error

        if (textInputLayouts != null) {
            for (int i = 0; i < textInputLayouts.length; i++) {
                CapitalizedHintTextInputLayout textInputLayout = textInputLayouts[i];

                // displayErrorIfEmpty runs before the && test, so every field shows its error;
                // with fields [ok, empty, empty] the result is 1. A null array, or no field
                // flagged, gives -1.
                if (textInputLayout.displayErrorIfEmpty() && errorInputId == -1) {
                    errorInputId = i;
                }
            }
        }

        return errorInputId;
    }
}
