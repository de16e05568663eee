/*
 * Declares the callbacks RebookingManager sends through notifyObservers when its background work
 * finishes. Loaded and failed callbacks come in pairs for rebooking info, category coverage, pro
 * availability and booking; onServiceRequestFiltered has no paired failure callback.
 */
package com.norrino.consumer.rebooking.manager;

import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment;
import com.norrino.library.basemanager.NotifyObserver;

import java.util.List;

public interface RebookingManagerObserver extends NotifyObserver {

	public void onRebookingInfoLoaded(RebookingInfo rebookingInfo);

	public void onRebookingInfoLoadFailed(Throwable error);

	public void onCategoryCoverageForSpLoaded(List<CoverageCategory> coverageCategories);

	public void onCategoryCoverageForSpLoadFailed(Throwable error);

	public void onProAvailabilityLoaded(ProAvailability proAvailability);

	public void onProAvailabilityLoadFailed(Throwable error);

	/**
	 * Called after the manager has already stored the appointment in its RebookingInfo.
	 */
	public void onAppointmentBooked(CreatePotentialSrResponseAppointment appointment);

	/**
	 * Unlike the other failure callbacks, this one carries no error.
	 */
	public void onAppointmentBookingFailed();

	public void onServiceRequestFiltered();
}
