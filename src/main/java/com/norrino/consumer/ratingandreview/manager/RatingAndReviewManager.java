/*
 * Wraps the review web service behind one process-wide instance: init stores the ManagerFactory
 * and a web service factory, and getInstance returns that instance or throws until init has run.
 * Each public call is deferred, so the signed-in user is read from the authentication repository's
 * cache only when the returned Single or Completable is subscribed. A missing user becomes an
 * IllegalStateException delivered through onError, not thrown at call time. The web service is
 * built from the application on first use and reused after that. doesReviewExist is getMyReviews
 * plus a linear search, and submitReview turns a NewReview into a string-keyed map for the request
 * body.
 */
package com.norrino.consumer.ratingandreview.manager;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.ratingandreview.model.NewReview;
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse;
import com.norrino.consumer.ratingandreview.webservice.RatingAndReviewWebservice;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The consumer's reviews of pros: the ones already written (to tell whether a pro has been
 * reviewed for a project) and the submission of a new one. One instance, set up by the
 * ManagerFactory with init.
 */
public class RatingAndReviewManager {

    /**
     * Set by init and replaced by any later init call; getInstance never creates it.
     */
    private static RatingAndReviewManager instance;

    private final ManagerFactory managerFactory;
    private final RatingAndReviewWebservice.Factory webserviceFactory;
    /**
     * Built lazily by webservice() and null until the first subscribed request; afterwards every
     * request shares it.
     */
    private RatingAndReviewWebservice webservice;

    private RatingAndReviewManager(ManagerFactory managerFactory, RatingAndReviewWebservice.Factory webserviceFactory) {
        this.managerFactory = managerFactory;
        this.webserviceFactory = webserviceFactory;
    }

    /**
     * Calling init again discards the previous instance together with its cached web service.
     */
    public static synchronized void init(ManagerFactory managerFactory, RatingAndReviewWebservice.Factory webserviceFactory) {
        instance = new RatingAndReviewManager(managerFactory, webserviceFactory);
    }

    /**
     * Synchronized on the class like init, so a caller sees the instance that a finished init
     * stored.
     */
    public static synchronized RatingAndReviewManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RatingAndReviewManager.init was not called");
        }
        return instance;
    }

    /** Every review the signed-in consumer has written; fails when nobody is signed in. */
    public Single<List<MyReviewsResponse>> getMyReviews() {
        // Defer moves the auth lookup and the web service creation to subscription time. A user
        // who signs in after the Single is built is still picked up, and a missing login arrives
        // as an error signal instead of an exception from this method.
        return Single.defer(() -> {
            AuthenticationEntity auth = authEntity();
            return webservice().getMyReviews(auth.entityId, auth.entityId, auth.getEntityHash());
        });
    }

    /** Whether the consumer has already reviewed this pro for this project. */
    public Single<Boolean> doesReviewExist(long serviceRequestId, long serviceProviderId) {
        // Returns true on the first review whose project id and pro id both match. An empty list
        // gives false, and so does a match on only one id: reviews (sr 7, sp 3) and (sr 8, sp 4)
        // with arguments 7 and 4 give false. Errors from getMyReviews, including not being signed
        // in, pass through unchanged.
        return getMyReviews().map(reviews -> {
            for (MyReviewsResponse review : reviews) {
                if (review.getSrOid() == serviceRequestId && review.getSpId() == serviceProviderId) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Posts the review of review.getPro() for review.getServiceRequest(). */
    public Completable submitReview(NewReview review) {
        // As in getMyReviews, the login check, web service creation and body building all run on
        // subscription, so each subscription builds a fresh request.
        return Completable.defer(() -> {
            AuthenticationEntity auth = authEntity();
            return webservice().submitReview(auth.entityId, auth.entityId, auth.getEntityHash(), toBody(review));
        });
    }

    /**
     * A missing service request or pro puts a null value under srOid or spId rather than throwing,
     * and HashMap keeps such entries, so the key is present with no value. Every other value is
     * copied from the review's getters as it is.
     */
    private static Map<String, Object> toBody(NewReview review) {
        Map<String, Object> body = new HashMap<>();
        body.put("srOid", review.getServiceRequest() == null ? null : review.getServiceRequest().getId());
        body.put("spId", review.getPro() == null ? null : review.getPro().getId());
        body.put("hired", review.didYouHire());
        body.put("workCompleted", review.isWorkCompleted());
        body.put("overallRating", review.getOverallRating());
        body.put("qualityRating", review.getQualityRating());
        body.put("customerServiceRating", review.getCustomerServiceRating());
        body.put("valueForMoneyRating", review.getValueForMoneyRating());
        body.put("ratingType", review.getRatingType());
        body.put("feedback", review.getFeedback());
        body.put("displayUserName", review.isDisplayUserName());
        body.put("didntHireHiredAnotherPro", review.isDidntHireHiredAnotherPro());
        body.put("didntHirePoorCustomerService", review.isDidntHirePoorCustomerService());
        body.put("didntHirePriceTooHigh", review.isDidntHirePriceTooHigh());
        body.put("didntHireNotRightForMe", review.isDidntHireNotRightForMe());
        body.put("didntHireProOutsideObriDex", review.isDidntHireProOutsideObriDex());
        body.put("didntHireNeverContactedMe", review.isDidntHireNeverContactedMe());
        body.put("didntHireMissedAppointment", review.isDidntHireMissedAppointment());
        body.put("didntHireOtherReason", review.isDidntHireOtherReason());
        return body;
    }

    /**
     * Reads only the cached entity and never refreshes it; a null cache means nobody is signed in
     * and throws, which the deferred callers turn into an error signal.
     */
    private AuthenticationEntity authEntity() {
        AuthenticationRepository repository = managerFactory.getAuthenticationRepository();
        AuthenticationEntity auth = repository.getCachedAuthEntity();
        if (auth == null) {
            throw new IllegalStateException("Not logged in");
        }
        return auth;
    }

    /**
     * Synchronized so that two first subscriptions on different threads create only one web
     * service; later calls return the same object.
     */
    private synchronized RatingAndReviewWebservice webservice() {
        if (webservice == null) {
            webservice = webserviceFactory.create(managerFactory.getApplication());
        }
        return webservice;
    }
}
