/*
 * Exposes the DirectoryProLogic lookup as an RxJava Observable whose work runs on the Scheduler
 * injected at construction.
 */
package com.norrino.consumer.directory.manager;

import com.norrino.consumer.entity.directory.DirectoryPro;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public class DirectoryProManager {
    private final DirectoryProLogic directoryProLogic;
    private final Scheduler scheduler;

    public DirectoryProManager(DirectoryProLogic directoryProLogic,
                               Scheduler scheduler) {
        this.directoryProLogic = directoryProLogic;
        this.scheduler = scheduler;
    }

   public Observable<DirectoryPro> getDirectoryPro(final long spOid) {

        // fromCallable defers the lookup until subscription and emits one item or an error, and in
        // RxJava 2 a null result arrives as an error. subscribeOn moves that work onto the
        // scheduler, so nothing runs when getDirectoryPro itself returns.
        return Observable.fromCallable(new Callable<DirectoryPro>() {
            @Override
            public DirectoryPro call() throws Exception {
                return directoryProLogic.getDirectoryPro(spOid);
            }
        }).subscribeOn(scheduler);

   }

}
