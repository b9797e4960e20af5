/*
 * Immutable record of one field-level validation error: its numeric code, the field name and the
 * message.
 */
package com.sollevia.gigya;

public class ValidationError {

    public final int errorCode;
    public final String fieldName, errorMessage;

    public ValidationError(final int errorCode,
                           final String fieldName, final String message) {
        super();
        this.errorCode = errorCode;
        this.fieldName = fieldName;
        this.errorMessage = message;
    }
}
