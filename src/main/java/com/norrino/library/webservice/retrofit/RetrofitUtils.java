/*
 * Turns a Retrofit response body into a String. getBodyString makes sure the body is held as a
 * byte array, draining a streamed body through readBodyToBytesIfNecessary and streamToBytes. It
 * then decodes those bytes with the charset named in the body's mime type. A drained body goes
 * into a new Response built by replaceResponseBody, because a stream can be read only once.
 */
package com.norrino.library.webservice.retrofit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Response;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class RetrofitUtils {
    static final String tag = RetrofitUtils.class.getName();
    /**
     * Chunk size for stream reads; a 10,000-byte stream fills chunks of 4096, 4096 and 1808 bytes
     * before read returns -1.
     */
    private static final int BUFFER_SIZE = 1024 * 4;

    public static String getBodyString(Response response) throws IOException {
        String body = null;
        TypedInput typedInput = response.getBody();

        // A response with no body yields null rather than an empty string.
        if(typedInput != null) {
            if(!(response.getBody() instanceof TypedByteArray)) {
                response = readBodyToBytesIfNecessary(response);
                typedInput = response.getBody();
            }

            byte[] bodyBytes = ((TypedByteArray) typedInput).getBytes();
            String charsetName = MimeUtil.parseCharset(typedInput.mimeType());

            body = new String(bodyBytes, charsetName);
        }
        return body;
    }

    static Response readBodyToBytesIfNecessary(Response response) throws IOException {
        TypedInput body = response.getBody();
        if (body == null) {
            return response;
        }
        if (body instanceof TypedByteArray) {
            return response;
        }
        String mimeType = body.mimeType();
        InputStream in = body.in();
        byte[] bodyBytes;
        try {
            bodyBytes = streamToBytes(in);
        } finally {
            // Closing in finally releases the stream even when reading it throws.
            if (in != null) {
                in.close();
            }
        }
        body = new TypedByteArray(mimeType, bodyBytes);
        return replaceResponseBody(response, body);
    }

    static Response replaceResponseBody(Response response, TypedInput body) {
        return new Response(response.getUrl(), response.getStatus(), response.getReason(),
                response.getHeaders(), body);
    }

    static byte[] streamToBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A null stream gives an empty array instead of failing.
        if (stream != null) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            while ((bytesRead = stream.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
        }
        return baos.toByteArray();
    }
}
