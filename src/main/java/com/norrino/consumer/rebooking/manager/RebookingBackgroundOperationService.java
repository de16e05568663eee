/*
 * Declares the rebooking operations: load rebooking info, category coverage and pro availability
 * for a pro, and book a time window.
 */
package com.norrino.consumer.rebooking.manager;

import android.content.Context;

import java.util.Date;

public interface RebookingBackgroundOperationService {
    void fetchRebookingInfoFromServer(long spId);
    void fetchCategoryCoverageForSp(long spId, String zip);
    void fetchProAvailability(Context context, long spId, String zip, long serviceId, String jobName);
    void bookAppointment(Date from, Date to);
}
