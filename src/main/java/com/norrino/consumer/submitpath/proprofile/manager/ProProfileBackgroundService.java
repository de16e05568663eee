/*
 * Lists the synchronous lookups used by the pro profile (reviews, services offered, corporate
 * status, public profile, cost guide, IB result) plus appointment booking. Results are returned
 * directly to the caller rather than through callbacks, with ProProfileLogic supplying the
 * implementation.
 */
package com.norrino.consumer.submitpath.proprofile.manager;

import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.consumer.entity.NHFReviewsList;
import com.norrino.consumer.entity.PublicProProfile;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceProviderReviewList;
import com.norrino.consumer.entity.ServiceProviderServiceOffered;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.proprofile.model.IBResult;
import com.norrino.entities.appointment.Appointment;

import java.util.Date;
import java.util.List;

public interface ProProfileBackgroundService {
	ServiceProviderReviewList getReviewsForSp(long spId);
	List<ServiceProviderServiceOffered> getServicesOffered(long spId);
	NHFReviewsList getReviews(long spId, String consumerToken);
	CorporateResponseDTO getCorporateInfo(long spId, long loginId, String consumerToken);
	PublicProProfile getPublicProProfile(long proId, long logInId, String consumerToken);
	/**
	 * The String second argument is passed by ProProfileLogic to the cost guide service as the
	 * entity hash.
	 */
	TaskCostResponse getCostGuideCostInfo(long taskId, String logInId);
    IBResult getIBResult(long spId);
	/**
	 * The two dates are copied unchanged into the appointment request as its start and end.
	 */
	Appointment bookAppointment(Date streamDate,
								Date endDate,
								ServiceRequest serviceRequest,
								ServiceProviderResultInterface spri);
}
