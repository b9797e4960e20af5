/*
 * Wraps a raw GSResponse together with typed result data and derives from it an error code, a
 * message and any field-level validation errors. When there is no raw response, the outcome is
 * judged from data alone: non-null data counts as success, null data as failure with a default
 * localized message.
 */
package com.sollevia.gigya;

import com.gigya.socialize.GSArray;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.android.GSAPI;

import java.util.ArrayList;
import java.util.List;

public class GigyaResponse<T> {
    
    public GSResponse rawResponse;
    public int errorCode;
    public String errorMessage;
    public List<ValidationError> validationErrors;
    public T data;
    
    public GigyaResponse(final GSResponse rawResponse,
                            final T data) {
        this.rawResponse = rawResponse;
        this.data = data;
        // With no raw response, create(null, account) gives errorCode 0, while create(null, null)
        // gives -1.
        this.errorCode = rawResponse != null ?
                rawResponse.getErrorCode() : data == null ? -1 : 0;
        // The fallback message is looked up through the context held by the GSAPI singleton; it
        // stays null when data is present.
        this.errorMessage = rawResponse != null ?
                rawResponse.getErrorMessage() :
                data == null ? GSAPI.getInstance().getContext().getString(R.string.gigya_error_default) : null;
        this.validationErrors = makeValidationErrorFromResponse(rawResponse);
    }

    private static List<ValidationError> makeValidationErrorFromResponse(
            final GSResponse response) {
        // The result stays null rather than becoming an empty list when the response is null or
        // its validationErrors array is missing or empty.
        List<ValidationError> res = null;
        if (response != null) {
            final GSArray array = response.getArray("validationErrors", null);
            if (array != null && array.length() > 0) {
                final int length = array.length();
                res = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    final GSObject obj = array.getObject(i);
                    // Missing keys default to code 0 and empty strings, so each entry always has
                    // non-null field and message.
                    res.add(new ValidationError(obj.getInt("errorCode", 0),
                            obj.getString("fieldName", ""),
                            obj.getString("message", "")));
                }
            }
        }
        return res;
    }

    public static <T> GigyaResponse<T> create(final GSResponse rawResponse,
                                                     final T data) {
        return new GigyaResponse<T>(rawResponse, data);
    }
}
