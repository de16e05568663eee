/*
 * Retrofit interface that fetches the terms and conditions as one plain-text String. Util builds
 * it through WebserviceFactory with StringConverter, and that converter is what turns the response
 * body into the declared String return type. The converter only reads responses and produces no
 * request bodies.
 */
package com.norrino.consumer.webservice.terms;

import android.content.Context;

import com.norrino.library.webservice.WebserviceFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public interface TermsWebservice {

    @Headers("Content-type: text/plain")
    @GET("/resource/terms/6")
    public String getTermsAndConditions();


    public static class Util {
        public static TermsWebservice createWebservice(Context context) {
            // The custom converter replaces the factory's default, so the body is read as raw text
            // instead of being parsed.
            return new WebserviceFactory<TermsWebservice>().createWebservice(context, TermsWebservice.class, 1, new StringConverter());
        }
    }

    public static class StringConverter implements Converter {

        @Override
        public Object fromBody(TypedInput typedInput, Type type) throws ConversionException {
            // If reading fails, the error is printed and reported as a ConversionException.
            String text = null;
            try {
                text = fromStream(typedInput.in());
            } catch (IOException e) {
                e.printStackTrace();
                throw new ConversionException(e);
            }
            return text;
        }

        /**
         * Reads to the end of the stream and appends the platform line separator after every line,
         * so on Android "a\r\nb" comes back as "a\nb\n", and an empty body gives "".
         */
        public static String fromStream(InputStream in) throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder out = new StringBuilder();
            String newLine = System.getProperty("line.separator");
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
                out.append(newLine);
            }
            return out.toString();
        }

        @Override
        public TypedOutput toBody(Object o) {
            // The only declared call is a GET with no body, so nothing needs converting to a
            // request body.
            return null;
        }
    }
}
