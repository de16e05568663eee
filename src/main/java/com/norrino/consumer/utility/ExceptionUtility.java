/*
 * Turns a Retrofit error into a WebserviceResultWrapper and logs its message to Crashlytics at
 * ERROR level with the caller's tag. Network failures also show an alert dialog on the given
 * activity and return NETWORK_ERROR. Other errors return the HTTP status when a response exists,
 * and UNKNOWN_ERROR when it does not.
 */
package com.norrino.consumer.utility;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.norrino.consumer.R;
import com.norrino.consumer.dialogs.GenericAlertDialog;
import com.norrino.library.webservice.WebserviceResultWrapper;

import retrofit.RetrofitError;

public class ExceptionUtility
{

    public static WebserviceResultWrapper handleRetrofitError(RetrofitError error, String tag, FragmentActivity activity)
    {
        WebserviceResultWrapper wsResults;
        if (error.getKind() == RetrofitError.Kind.NETWORK)
        {
            Crashlytics.log(Log.ERROR, tag, error.getMessage());
            // Only this branch uses the activity, so it must be able to show fragments when the
            // error is a network failure.
            GenericAlertDialog dialog = GenericAlertDialog.newInstance(activity.getString(R.string.network_error_title), activity.getString(R.string.generic_network_error), true, false);
            dialog.show(activity.getSupportFragmentManager(), "ALERT");
            wsResults = new WebserviceResultWrapper(WebserviceResultWrapper.NETWORK_ERROR, error.getMessage(), null);
        } else
        {
            // A non-network error without a response has no status code to report.
            if (error.getResponse() != null)
            {
                Crashlytics.log(Log.ERROR, tag, error.getMessage());
                wsResults = new WebserviceResultWrapper(error.getResponse().getStatus(), error.getMessage(), null);
            } else
            {
                Crashlytics.log(Log.ERROR, tag, error.getMessage());
                wsResults = new WebserviceResultWrapper(WebserviceResultWrapper.UNKNOWN_ERROR, error.getMessage(), null);
            }
        }
        return wsResults;
    }
}
