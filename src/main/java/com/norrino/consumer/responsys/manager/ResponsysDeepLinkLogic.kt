/*
 * Turns a link into a ResponsysDeepLinkDto: it pulls two query values out of the link, builds a
 * webservice from the factory with the held context and asks it for the web URL, all inside
 * NetworkCall.Util.performNetworkCall.
 */
package com.norrino.consumer.responsys.manager

import android.content.Context
import com.norrino.consumer.responsys.model.ResponsysDeepLinkDto
import com.norrino.consumer.responsys.webservice.ResponsysDeepLinkWebservice
import com.norrino.webservice.NetworkCall
import java.net.URI
import org.apache.http.NameValuePair
import org.apache.http.client.utils.URLEncodedUtils

class ResponsysDeepLinkLogic(val context: Context, val webserviceFactory: ResponsysDeepLinkWebservice.Factory) {

    fun lookupWebLinkViaNetwork(responsysUrl: String): ResponsysDeepLinkDto {
        return NetworkCall.Util.performNetworkCall(object : NetworkCall<ResponsysDeepLinkDto> {
            override fun doNetworkCall(): ResponsysDeepLinkDto {
                // The lookup keys travel as the _ri_ and _ei_ query parameters of the link
                val params = URLEncodedUtils.parse(URI.create(responsysUrl), "UTF-8").associateBy { it.name }
                // A missing parameter yields an empty string, and a repeated name keeps its last
                // value because associateBy overwrites earlier entries.
                val ri = params["_ri_"]?.value ?: ""
                val ei = params["_ei_"]?.value ?: ""
                val webservice = webserviceFactory.createWebService(context)
                return webservice.lookupWebUrl(ei, ri)
            }
        })
    }
}
