/*
 * Defines a callback that performs one network request, plus a helper that runs it. The helper
 * turns failures from Retrofit 1, Retrofit 2 and a library-local RetrofitError into the app's
 * runtime network exceptions. performNetworkCall catches each failure type and hands it to a
 * matching convertToStandardNetworkException overload. That overload logs the failure with Timber
 * and picks an exception class from the error kind and HTTP status. For Retrofit 1 client and
 * server errors, the JSON error body is parsed into ErrorResponseBody when possible.
 */
package com.norrino.webservice;

import com.google.gson.Gson;
import com.norrino.webservice.exception.ObriDexStandardNetworkError;
import com.norrino.webservice.exception.HttpClientException;
import com.norrino.webservice.exception.HttpServerException;
import com.norrino.webservice.exception.HttpUnauthorizedException;
import com.norrino.webservice.exception.HttpUnknownException;
import com.norrino.webservice.exception.NetworkUnavailableException;
import com.norrino.webservice.model.ErrorResponseBody;

import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.RetrofitError;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;

import retrofit2.HttpException;

import timber.log.Timber;

public interface NetworkCall<T> {
  T doNetworkCall()
          throws RetrofitError, HttpException, IOException;

  public static class Util {

    /**
     * Returns the call's result unchanged. retrofit2.HttpException and IOException both reach the
     * Throwable overload, since no overload takes their exact types.
     */
    public static <T> T performNetworkCall(final NetworkCall<T> networkCall) {
      try {
        return networkCall.doNetworkCall();
      } catch (retrofit.RetrofitError e) {
        throw convertToStandardNetworkException(e);
      } catch (com.norrino.library.webservice.adapter.noncall.RetrofitError retrofitError) {
        throw convertToStandardNetworkException(retrofitError);
      } catch (retrofit2.HttpException e) {
        throw convertToStandardNetworkException(e);
      } catch (IOException e) {
        throw convertToStandardNetworkException(e);
      } catch (Throwable e) { //other errors
        Timber.e(e, e.getMessage());
        throw e;
      }
    }

    public static RuntimeException convertToStandardNetworkException(final retrofit.RetrofitError retrofitError) {
      Timber.e(retrofitError, retrofitError.getMessage());
      // Kind is checked first, so NETWORK and UNEXPECTED errors map by kind even when a response
      // exists.
      if (retrofitError.getKind() == retrofit.RetrofitError.Kind.NETWORK) { //I might be network error.
        return new NetworkUnavailableException(retrofitError.getMessage(), retrofitError);

      } else if (retrofitError.getKind() == RetrofitError.Kind.UNEXPECTED) { //I might be unknown error
        return new HttpUnknownException(retrofitError.getMessage(), retrofitError);
      } else if (retrofitError.getResponse() != null) {
        // With a response present, CONVERSION takes priority over status. A 200 response whose
        // body fails to convert still becomes HttpClientException with status 200.
        if (retrofitError.getKind() == retrofit.RetrofitError.Kind.CONVERSION) {//Error occurred while converting

          // To do should add conversion error.
          return new HttpClientException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError);
        } else if (retrofitError.getResponse().getStatus() == 401) {
          // 401 is tested before the 4xx range, so it becomes HttpUnauthorizedException rather
          // than a client error.
          return new HttpUnauthorizedException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError);
        } else if (retrofitError.getResponse().getStatus() >= 400 &&
                retrofitError.getResponse().getStatus() < 500) {
          // Example: a 404 with a JSON body yields HttpClientException carrying the parsed body,
          // or null if the body could not be parsed.
          ErrorResponseBody errorResponseBody = parseResponseBody(retrofitError.getResponse().getBody());
          return new HttpClientException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError, errorResponseBody);

        } else if (retrofitError.getResponse().getStatus() >= 500 &&
                retrofitError.getResponse().getStatus() < 600) {
          ErrorResponseBody errorResponseBody = parseResponseBody(retrofitError.getResponse().getBody());
          return new HttpServerException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError, errorResponseBody);
        }

        // Statuses outside 400–599, such as 302, keep their status in an HttpUnknownException.
        // With no response at all, the status is omitted.
        return new HttpUnknownException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError);
      }

      return new HttpUnknownException(retrofitError.getMessage(), retrofitError);
    }

    /**
     * Same mapping for the library RetrofitError, except that it never parses the response body,
     * so its client and server exceptions carry no body.
     */
    public static RuntimeException convertToStandardNetworkException(final com.norrino.library.webservice.adapter.noncall.RetrofitError retrofitError) {
      Timber.e(retrofitError, retrofitError.getMessage());
      if (retrofitError.getKind() == com.norrino.library.webservice.adapter.noncall.RetrofitError.Kind.NETWORK) { //I might be network error.
        return new NetworkUnavailableException(retrofitError.getMessage(), retrofitError);

      } else if (retrofitError.getKind() == com.norrino.library.webservice.adapter.noncall.RetrofitError.Kind.UNEXPECTED) { //I might be unknown error
        return new HttpUnknownException(retrofitError.getMessage(), retrofitError);
      } else if (retrofitError.getResponse() != null) {
        if (retrofitError.getKind() == com.norrino.library.webservice.adapter.noncall.RetrofitError.Kind.CONVERSION) {//Error occurred while converting

          // To do should add conversion error.
          return new HttpClientException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError);
        } else if (retrofitError.getResponse().getStatus() == 401) {
          return new HttpUnauthorizedException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError);
        } else if (retrofitError.getResponse().getStatus() >= 400 &&
                retrofitError.getResponse().getStatus() < 500) {
          return new HttpClientException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError);

        } else if (retrofitError.getResponse().getStatus() >= 500 &&
                retrofitError.getResponse().getStatus() < 600) {
          return new HttpServerException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError);
        }

        return new HttpUnknownException(retrofitError.getMessage(), retrofitError.getResponse().getStatus(), retrofitError);
      }

      return new HttpUnknownException(retrofitError.getMessage(), retrofitError);
    }

    /**
     * Returns null when the body or its MIME type is absent, or when parsing fails. The charset
     * comes from the MIME type and defaults to UTF-8.
     */
    private static ErrorResponseBody parseResponseBody(TypedInput body) {
      ErrorResponseBody errorResponseBody = null;

      if (body != null && body.mimeType() != null) {
        try {
          String charSet = MimeUtil.parseCharset(body.mimeType(), "UTF-8");
          InputStreamReader in = new InputStreamReader(body.in(), charSet);

          Gson gson = new Gson();
          errorResponseBody = gson.fromJson(in, ErrorResponseBody.class);
        } catch (Exception e) {
          Timber.e(e, "Error parsing error response body");
          e.printStackTrace();
        }
      }

      return errorResponseBody;
    }

    public static RuntimeException convertToStandardNetworkException(final Throwable throwable) {
      Timber.e(throwable, throwable.getMessage());

      // Already-converted errors pass through as they are, so converting twice does not nest
      // exceptions.
      if (throwable instanceof ObriDexStandardNetworkError) {
        return (ObriDexStandardNetworkError) throwable;

      } else if (throwable instanceof HttpException) {
        HttpException httpException = (HttpException) throwable;

        // Uses the same status buckets as the Retrofit 1 path, read from HttpException.code(); no
        // body is parsed here.
        if (httpException.code() == 401) {
          return new HttpUnauthorizedException(throwable.getMessage(), httpException.code(), throwable);
        } else if (httpException.code() >= 400 &&
                httpException.code() < 500) {
          return new HttpClientException(throwable.getMessage(), httpException.code(), throwable);

        } else if (httpException.code() >= 500 &&
                httpException.code() < 600) {
          return new HttpServerException(throwable.getMessage(), httpException.code(), throwable);
        }

        return new HttpUnknownException(throwable.getMessage(), httpException.code(), throwable);

      } else if (throwable instanceof IOException) {
        // An IOException becomes HttpUnknownException here, unlike Retrofit 1 NETWORK errors,
        // which become NetworkUnavailableException.
        return new HttpUnknownException(throwable.getMessage(), throwable);

      } else { //other errors
        return new HttpUnknownException(throwable.getMessage(), throwable);
      }
    }
  }

}
