/*
 * Fetches external link details for a numeric link id. The webservice is created once, from the
 * Context, at construction. getDeepLinkInfo wraps its getExternalLink call in a NetworkCall that
 * runs through NetworkCall.Util.performNetworkCall.
 */
package com.norrino.consumer.extdeeplink.manager;

import android.content.Context;

import com.norrino.consumer.extdeeplink.model.ExternalLinkResponse;
import com.norrino.consumer.extdeeplink.webservice.DeepLinkWebservice;
import com.norrino.webservice.NetworkCall;

public class ExtLinkLogic {
	private DeepLinkWebservice webService;

	public ExtLinkLogic(Context ctx) {
		webService = DeepLinkWebservice.Util.createWebservice(ctx);
	}

	public ExternalLinkResponse getDeepLinkInfo(final int externalLink) {
		return NetworkCall.Util.performNetworkCall(new NetworkCall<ExternalLinkResponse>() {
			@Override
			public ExternalLinkResponse doNetworkCall() {
				return webService.getExternalLink(externalLink);
			}
		});
	}
}
