/*
 * Declares the blocking data operations behind the pro-profile screens: reviews, services offered,
 * corporate and public profile data, cost-guide costs, an IBResult lookup, appointment booking,
 * and profile and review lookups for pros keyed by alSpId. Every method returns its result
 * directly rather than through a callback, so the caller waits until the data is available.
 */
package com.norrino.consumer.proprofile.manager;

import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.consumer.entity.ExternalProProfile;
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

    NHFReviewsList getReviews(final long spId, String zip);

    CorporateResponseDTO getCorporateInfo(final long spId, long srId, String pId);

    PublicProProfile getPublicProProfile(final long spId, long srId, String pId);

    TaskCostResponse getCostGuideCostInfo(long taskOid, String zip);

    IBResult getIBResult(long srOid);

    Appointment bookAppointment(Date startTime, Date endTime, ServiceRequest serviceRequest, ServiceProviderResultInterface pro);

    ExternalProProfile.ExternalProPublicProfileDto getALProProfileInfo(long alSpId, long taskId, String zipCode);

    /**
     * ProProfileLogic passes reviewCount and offset to the web service unchanged, alongside the
     * cached entity id and entity hash.
     */
    List<ExternalProProfile.ExternalProReviewDto> getAlProProfileReviews(long alSpId, long taskId, int reviewCount, int offset);
}
