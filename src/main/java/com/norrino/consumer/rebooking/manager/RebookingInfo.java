/*
 * Holds the mutable state of one rebooking flow in public fields that RebookingLogic and its
 * callers fill and read. It answers readiness questions from those fields: whether the address is
 * bookable, whether name and phone are usable, and whether a matching request was already
 * submitted within the past day.
 */
package com.norrino.consumer.rebooking.manager;

import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.ChildTask;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment;
import com.norrino.library.utils.StringUtils;
import com.norrino.library.validation.PhoneNumberValidator;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RebookingInfo {
	public ServiceRequest mostRecentServiceRequest;
	public String email;
	public String phoneNumber;
    public ConsumerAddress selectedAddress;
    public ChildTask selectedTask;
    public CoverageCategory selectedCoverageCategory;
	public Date mostRecentAppointmentTime;
	public List<CoverageCategory> coverageCategories;
	public long lastServiceRequestEmcId;
	public FavoritePro selectedPro;
	public CreatePotentialSrResponseAppointment createdAppointment;
	public String firstName;
	public String lastName;

	public boolean hasAddress() {
		return selectedAddress != null && selectedAddress.hasInfoForBooking();
	}

	public boolean hasFullNameAndPhone() {
		// The phone counts as valid only when the validator returns an empty list of problems; a
		// null phone short-circuits before validation.
		return !StringUtils.isEmpty(firstName) && !StringUtils.isEmpty(lastName) && phoneNumber != null && PhoneNumberValidator.validatePhoneNumber(phoneNumber).size() == 0;
	}

	public boolean hasADuplicateAppointment() {
		if (mostRecentServiceRequestIsADuplicate() && mostRecentAppointmentTime != null) {
			Calendar calendar = Calendar.getInstance();
			// The cutoff is now minus one day: at 10:00 today, only requests submitted after 10:00
			// yesterday count. This repeats the submission check below and also requires an
			// appointment time.
			calendar.add(Calendar.DATE, -1);
			return mostRecentServiceRequest.getSubmittedDateTime().after(calendar.getTime());
		}
		return false;
	}

	public boolean mostRecentServiceRequestIsADuplicate() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);
		// The task and zip are read from the RebookingManager's shared info object rather than
		// from this instance, and the two task ids are compared as ints.
		return mostRecentServiceRequest != null &&
				RebookingManager.getInstance().getRebookingInfo().selectedTask != null &&
				mostRecentServiceRequest.getTaskOId() == RebookingManager.getInstance().getRebookingInfo().selectedTask.getTaskOid().intValue() &&
				mostRecentServiceRequest.getConZip().equals( RebookingManager.getInstance().getRebookingInfo().selectedAddress.getZip() ) &&
				mostRecentServiceRequest.getSubmittedDateTime().getTime() > calendar.getTime().getTime();
	}
}
