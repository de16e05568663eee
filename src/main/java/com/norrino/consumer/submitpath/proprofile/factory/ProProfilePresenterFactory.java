/*
 * Declares the contract for creating pro-profile presenters plus a static Holder that keeps one
 * process-wide factory. getInstance creates DefaultProProfilePresenterFactory lazily on first use,
 * and setInstance replaces whatever is held, so every later getInstance returns the replacement.
 */
package com.norrino.consumer.submitpath.proprofile.factory;

import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.proprofile.full.FullProProfileContract;
import com.norrino.consumer.proprofile.full.info.ProCompanyInfoContract;
import com.norrino.consumer.proprofile.full.reviews.ProReviewsContract;
import com.norrino.consumer.proprofile.full.reviews.ProReviewsPresenter;

public interface ProProfilePresenterFactory {
    public FullProProfileContract.Presenter createFullProfilePresenter(Long spId, ServiceProviderResultInterface proProfile, ServiceRequest request, FullProProfileContract.View view);
    /**
     * Returns the concrete ProReviewsPresenter type rather than a contract interface, unlike the
     * other two methods.
     */
    public ProReviewsPresenter createProProfileReviewsPresenter(Long spId, ProReviewsContract.View view);
    public ProCompanyInfoContract.Presenter createNewProCompanyInfoPresenter(Long spId, ServiceRequest request, ProCompanyInfoContract.View view, boolean isSFPro, ServiceProviderResultInterface spri);

    public static class Holder {
        private static ProProfilePresenterFactory instance;

        /**
         * Returns the held factory, building the default one only while none is set.
         */
        public static ProProfilePresenterFactory getInstance() {
            if(instance == null) {
                instance = new DefaultProProfilePresenterFactory();
            }
            return instance;
        }

        /**
         * Passing null clears the held factory, so the next getInstance call falls back to a new
         * default factory.
         */
        public static void setInstance(ProProfilePresenterFactory newInstance){
            instance = newInstance;
        }
    }
}
