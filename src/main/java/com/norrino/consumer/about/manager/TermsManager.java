/*
 * Wraps TermsLogic's blocking terms request in an RxJava Observable. When subscribed, it runs the
 * request on the injected scheduler and emits the single resulting string, or an error if the call
 * throws.
 */
package com.norrino.consumer.about.manager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public class TermsManager {
  private final TermsLogic termsLogic;
  private final Scheduler scheduler;


  public TermsManager(TermsLogic termsLogic, Scheduler scheduler){
    this.termsLogic = termsLogic;
    this.scheduler = scheduler;
  }

  public Observable<String> getTermsAndConditions() {
    return Observable.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        return termsLogic.getTermsAndConditions();
      }
    }).subscribeOn(scheduler);
  }

}
