/*
 * Exposes GenericProProfileLogic's blocking lookups as RxJava streams. Each method defers its call
 * with fromCallable, so nothing runs until something subscribes. subscribeOn then moves that work
 * onto the injected scheduler. The stored Context is forwarded to the two profile lookups.
 */
package com.norrino.consumer.myprojects.proprofile.genericproprofile.manager;

import android.content.Context;

import com.norrino.consumer.entity.PublicProProfile;
import com.norrino.consumer.entity.ServiceProviderServiceOffered;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

public class GenericProProfileManager {
    private final Scheduler scheduler;

    private Context context;

    private GenericProProfileLogic logic;

    public GenericProProfileManager(Context context, GenericProProfileLogic logic, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.context = context;
        this.logic = logic;
    }

    public Observable<List<ServiceProviderServiceOffered>> getServicesOffered(long spId) {
        // Uses Observable rather than Single, so subscribers receive the one list and then a
        // completion.
        return Observable.fromCallable(() -> logic.getServicesOffered(spId))
                .subscribeOn(scheduler);
    }

    public Single<PublicProProfile> getPublicProfile(long spId) {
        return Single.fromCallable(() -> logic.getPublicProfile(spId, context))
                .subscribeOn(scheduler);
    }

    public Single<PublicProProfile> getALPublicProfile(long spId, long taskID, String zipcode) {
        return Single.fromCallable(() -> logic.getALPublicProfile(spId, taskID, zipcode, context))
                .subscribeOn(scheduler);
    }
}
