/*
 * Looks up a pro's availability for the next 21 days and books appointments, both signed with the
 * cached authentication entity's id and hash. Availability goes through the constructor's web
 * service, wrapped in NetworkCall.Util.performNetworkCall. Booking sends a
 * CreateAppointmentRequest through a web service built from the stored context. The two methods
 * share only those fields and need no call order.
 */
package com.norrino.consumer.submitpath.ccbooking.manager;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.BaseHAProInterface;
import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.createappointment.CreateAppointmentRequest;
import com.norrino.consumer.webservice.createappointment.CreateAppointmentWebService;
import com.norrino.entities.appointment.Appointment;
import com.norrino.webservice.NetworkCall;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CCBookingOverlayLogic implements CCBookingOverlayBackgroundService {
    private Context context;
    private CCBookingOverlayWebService webService;

    public CCBookingOverlayLogic(Context context, CCBookingOverlayWebService webservice) {
        this.context = context;
        this.webService = webservice;
    }

    @Override
    public ProAvailability getProAvailability(long proId, ServiceRequest serviceRequest) {
        // Created on each call, so no formatter is shared between calls. It formats in the
        // device's default time zone, writing the offset as digits with no colon, such as +0100.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        Calendar calendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // The end of the window is 21 days after now. Adding to DATE rolls into the next month, so
        // the 25th of a 30-day month ends on the 16th of the next.
        endCalendar.add(Calendar.DATE, 21);

        return NetworkCall.Util.performNetworkCall(() -> webService.getProAvailability(
                proId,
                serviceRequest.getTaskOId(),
                serviceRequest.getTimeZoneInstance().toTimeZone().getID(),
                dateFormat.format(calendar.getTime()),
                dateFormat.format(endCalendar.getTime()),
                authenticationEntity.entityId,
                authenticationEntity.getEntityHash(),
                "consumer",
                serviceRequest.getConZip()));
    }

    @Override
    public Appointment bookAppointment(Date startDate, Date endDate, ServiceRequest serviceRequest, BaseHAProInterface pro) {
        AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        // The request carries the service request id, the pro's activity type and the chosen start
        // and end.
        CreateAppointmentRequest request = new CreateAppointmentRequest(serviceRequest.getId(),
                pro.getActivityType(), startDate, endDate);
        return CreateAppointmentWebService.Util.createWebService(context)
                .createAppointment(pro.getId(), authenticationEntity.entityId,
                        authenticationEntity.getEntityHash(), null, null, request);
    }
}
