/*
 * Gives an empty body for each of the nine RebookingManagerObserver callbacks it overrides. These
 * cover success and failure of the info, coverage and availability loads, plus the booking
 * outcomes, so a subclass can override only the events it handles and ignore the rest.
 */
package com.norrino.consumer.rebooking.manager;

import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment;

import java.util.List;

/**
 * The failure callbacks here drop the throwable silently, so a subclass that must react to errors
 * has to override them.
 */
public class DefaultRebookingManagerObserver implements RebookingManagerObserver {
    @Override
    public void onRebookingInfoLoaded(RebookingInfo rebookingInfo) {

    }

    @Override
    public void onRebookingInfoLoadFailed(Throwable throwable) {

    }

    @Override
    public void onCategoryCoverageForSpLoaded(List<CoverageCategory> coverageCategories) {

    }

    @Override
    public void onCategoryCoverageForSpLoadFailed(Throwable throwable) {

    }

    @Override
    public void onProAvailabilityLoaded(ProAvailability proAvailability) {

    }

    @Override
    public void onProAvailabilityLoadFailed(Throwable throwable) {

    }

    @Override
    public void onAppointmentBooked(CreatePotentialSrResponseAppointment createPotentialSrResponseAppointment) {

    }

    @Override
    public void onServiceRequestFiltered() {

    }

    @Override
    public void onAppointmentBookingFailed() {

    }
}
