/*
 * Fetches a DirectoryPro through DirectoryProWebService. The request is wrapped in a NetworkCall,
 * and getDirectoryPro returns whatever NetworkCall.Util.performNetworkCall returns for it.
 */
package com.norrino.consumer.directory.manager;

import android.content.Context;

import com.norrino.consumer.entity.directory.DirectoryPro;
import com.norrino.consumer.utility.Md5Util;
import com.norrino.consumer.webservice.directory.DirectoryProWebService;
import com.norrino.webservice.NetworkCall;

public class DirectoryProLogic implements DirectoryProBackgroundService {

    private DirectoryProWebService webService;

    public DirectoryProLogic(Context context) {
        // The web service is built once per instance from the given Context and reused by every
        // lookup.
        webService = DirectoryProWebService.Util.createWebservice(context);
    }

    @Override
    public DirectoryPro getDirectoryPro(final long spId) {

        return NetworkCall.Util.performNetworkCall(new NetworkCall<DirectoryPro>() {
            @Override
            public DirectoryPro doNetworkCall() {
                // Sends the id together with the value Md5Util.getMd5Hash gives for its decimal
                // text, so the id 42 is hashed as the string "42".
                return webService.getDirectoryPro(spId, Md5Util.getMd5Hash(String.valueOf(spId)));
            }
        });
    }


}
