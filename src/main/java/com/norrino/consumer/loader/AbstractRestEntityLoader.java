/*
 * Runs a subclass's REST request on the loader's background thread and turns every outcome into a
 * WebserviceResultWrapper instead of throwing. Subclasses supply only runRestRequest.
 * loadInBackground wraps its value with the OK code and maps failures to a wrapper with a null
 * payload: Retrofit network failures become NETWORK_ERROR, HTTP failures become their status code,
 * and any other Retrofit or runtime exception becomes UNKNOWN_ERROR.
 */
package com.norrino.consumer.loader;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.webservice.WebserviceResultWrapper;

import java.net.HttpURLConnection;

import retrofit.RetrofitError;

import timber.log.Timber;

/**
 * Convenience loader that does the most basic error handling and authentication checking
 * and provides the basic work of retrieving an object from a webservice.
 */
public abstract class AbstractRestEntityLoader<T> extends AbstractEntityLoader<WebserviceResultWrapper<T>> {

	private static final String tag = AbstractRestEntityLoader.class.getName();
	
	public AbstractRestEntityLoader(Context context) {
		super(context);
	}

	@Override
	public WebserviceResultWrapper<T> loadInBackground() {
		try {
			T rsp = runRestRequest();
			return new WebserviceResultWrapper<T>(WebserviceResultWrapper.OK, "", rsp);
		}
		catch (RetrofitError e) {
			Timber.e(e, "RetrofitError in runRestRequest");
			// Network errors are tested first, so they never reach the response checks below even
			// though they carry no response.
			if (e.isNetworkError()) {				
				Crashlytics.log(Log.ERROR, tag, e.getMessage());
				return new WebserviceResultWrapper<T>(WebserviceResultWrapper.NETWORK_ERROR, e.getMessage(), null);
			}
			// A 401 logs the user out through the authentication repository and skips Crashlytics,
			// while other statuses are logged there; both return the HTTP status itself as the
			// result code, so a 404 yields a wrapper whose code is 404.
			if (e.getResponse() != null) {
				// if we get unauthorized, we should just log out.
				if (e.getResponse().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED) {
					ManagerFactory.getInstance().getAuthenticationRepository().logout(false);
					
					return new WebserviceResultWrapper<T>(e.getResponse().getStatus(), e.getMessage(), null);
				} else {
					Crashlytics.log(Log.ERROR, tag, e.getMessage());
					return new WebserviceResultWrapper<T>(e.getResponse().getStatus(), e.getMessage(), null);
				}

			}
			else {
				Crashlytics.log(Log.ERROR, tag, e.getMessage());
				return new WebserviceResultWrapper<T>(WebserviceResultWrapper.UNKNOWN_ERROR, e.getMessage(), null);
			}
		}
		catch (RuntimeException e) {
			// An unchecked exception that is not a RetrofitError is logged only through Timber,
			// not Crashlytics, and reported as UNKNOWN_ERROR.
			Timber.e(e, "RuntimeException in runRestRequest");
			return new WebserviceResultWrapper<T>(WebserviceResultWrapper.UNKNOWN_ERROR, e.getMessage(), null);
		}
	}

	/**
	 * Performs the blocking call on the background thread; a RetrofitError or RuntimeException it
	 * throws becomes an error wrapper instead of propagating.
	 */
	public abstract T runRestRequest();

}
