/*
 * Callbacks the presenter uses to drive the reschedule screen: show loading, show a successful or
 * failed reschedule with the texts to display, or report an error. The failure callback also
 * carries the rating, the rating count, an optional phone number and whether the failure came from
 * a rebook.
 */
package com.norrino.consumer.reschedule.view;

public interface IbRescheduleView {
    void showLoadingDialog(int stringResource);

    void showRescheduleSuccess(String appointmentTimeText,
                               String appointmentTypeText,
                               String jobTypeText,
                               String addressText);

    void showRescheduleFailed(String appointmentTimeText,
                              float rating,
                              int ratingCount,
                              String appointmentTypeText,
                              String jobTypeText,
                              String addressText,
                              final String phoneNumber,
                              boolean fromFailedRebook);

    void handleError(Throwable error);
}
