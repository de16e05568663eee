/*
 * Exposes the external link lookup as an RxJava Observable. getLinkInfo defers
 * ExtLinkLogic.getDeepLinkInfo inside fromCallable, so nothing runs until a subscriber arrives,
 * and the call then runs on the scheduler given at construction.
 */
package com.norrino.consumer.extdeeplink.manager;

import com.norrino.consumer.extdeeplink.model.ExternalLinkResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public class ExtManager {
	private final ExtLinkLogic extLogic;
	private final Scheduler scheduler;

	public ExtManager(ExtLinkLogic extLogic, Scheduler scheduler) {
		this.extLogic = extLogic;
		this.scheduler = scheduler;
	}
	
	public Observable<ExternalLinkResponse> getLinkInfo(final int deepLinkId) {
		return Observable.fromCallable(new Callable<ExternalLinkResponse>() {
			@Override
			public ExternalLinkResponse call() throws Exception {
				return extLogic.getDeepLinkInfo(deepLinkId);
			}
		}).subscribeOn(scheduler);
	}
}
