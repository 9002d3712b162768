/*
 * Turns a failed Retrofit response's error body into an APIError, using the converter of the
 * shared ServiceGenerator Retrofit instance.
 */
package com.prisanix.common;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    public static APIError parseError(Response<?> response) {
        Converter<ResponseBody, APIError> converter =
                ServiceGenerator.retrofit.responseBodyConverter(APIError.class, new Annotation[0]);

        APIError error;

        // If the body cannot be read or parsed, an empty APIError is returned instead of an
        // exception.
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new APIError();
        }

        return error;
    }
}
