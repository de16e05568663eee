/*
 * Splits the full pro profile between a passive screen and a presenter. The View hands the
 * presenter its activity, the pro's sp id, the selected tab and the review filter overlay, and
 * takes commands for overlays, tabs, ratings, quote buttons and alerts. The Presenter exposes the
 * loaded pro and service request, and takes each user action the screen forwards, from tab presses
 * to favoriting and video-call results.
 */
package com.norrino.consumer.proprofile.full;

import android.app.Activity;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.mvp.ViewPresenter;
import com.norrino.consumer.proprofile.full.reviews.CustomReviewFilterOverlay;
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse;

/**
 * The legacy full pro profile: what its presenter asks of the screen (View) and what the screen,
 * its tabs and the presenter factory ask of the presenter (Presenter).
 */
public interface FullProProfileContract {

    interface View {
        Activity getActivity();

        long getSpId();

        int getPresentedTab();

        CustomReviewFilterOverlay getFilterOverlay();

        void showLoadingOverlay();

        void hideLoadingOverlay();

        void showProLoadingError();

        void showSetProError();

        void setUpFavoriting(ServiceProviderResultInterface pro);

        void setupTabs(ServiceProviderResultInterface pro, ServiceRequest serviceRequest);

        void updatedServiceRequest(ServiceRequest serviceRequest);

        void showRatingInfo(ServiceProviderResultInterface pro);

        void showNoRatings();

        void showRequestAQuoteButton(int buttonCopyRes);

        void hideRequestAQuoteButton();

        /** The progress overlay with its plain request-a-quote text. */
        default void showRequestingAQuote() {
            // The int overload takes a string resource id, as this default shows; implementations
            // need only that overload, while this one fixes the text to request_quote.
            showRequestingAQuote(R.string.request_quote);
        }

        void showRequestingAQuote(int requestingText);

        void hideRequestingAQuote();

        /**
         * showWriteReview is passed through unchanged; what the screen does with it is up to the
         * implementation.
         */
        void showSuccessfullRequestAQuote(boolean showWriteReview);

        void showRequestingQuoteError(Throwable throwable);

        void setRequestQuoteSuccess(ServiceProviderResultInterface pro);

        void setInviteSuccessResult(ServiceProviderResultInterface pro);

        void setAcceptSuccessResult(ServiceProviderResultInterface pro);

        void launchRatingsActivity(MyReviewsResponse reviewIfExists);

        void showHideReviewsFilterOverlay(boolean show);

        /**
         * Header, body and both button labels arrive as plain strings, and each button's action
         * arrives as a Runnable the implementation runs.
         */
        void showCustomAlert(String header, String body, String tryAgain, String dismiss,
                             Runnable tryAgainAction, Runnable dismissAction);
    }

    /**
     * As a ViewPresenter, it also carries whatever lifecycle calls that interface declares.
     */
    interface Presenter extends ViewPresenter {
        ServiceProviderResultInterface getPro();

        ServiceRequest getServiceRequest();

        void logPageOmniture();

        void onMenuCreated();

        void backPressed();

        void companyTabPressed();

        void reviewTabPressed();

        void writeReviewPressed();

        void requestAQuotePressed();

        void retryRequestPressed();

        /**
         * Receives the new favorite state as a boolean rather than a toggle.
         */
        void proFavoritePressed(boolean isFavorite);

        void onVideoCallResult(int resultCode, long serviceRequestId);
    }
}
