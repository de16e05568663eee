/*
 * Builds an AppMessageService from a Retrofit adapter made by a new RestAdapterFactory for the
 * given context and data profile id, on every call.
 */
package com.norrino.library.webservice.appmessage;

import android.content.Context;

import com.norrino.library.webservice.RestAdapterFactory;

public class AppMessageServiceFactory {

    public AppMessageService createAppMessageService(Context context, int dataProfileId) {
        return new RestAdapterFactory().createRestAdapter(context, dataProfileId).create
                (AppMessageService.class);
    }
}
