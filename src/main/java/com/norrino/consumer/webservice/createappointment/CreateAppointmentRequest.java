package com.norrino.consumer.webservice.createappointment;

import com.norrino.consumer.entity.OBActivityType;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.entities.instantbooking.RequestIBQuote;

import java.util.Date;

/**
 * Request for creating an appointment.
 */
public class CreateAppointmentRequest extends RequestIBQuote {

  /**
   * Appointment date time request.
   */
  public static class RequestAppointment {
    /**
     * Times are held as strings already in server format, so serialization sends them unchanged.
     */
    private String startTime, endTime, appointmentType;
    /**
     * Defaults are no SMS and a call requested; the constructor sets the same values again.
     */
    private boolean smsRequest = false, callRequested = true;
    /**
     * Boxed so it can stay null when no pricing id is given.
     */
    private Integer pricingId;

    public RequestAppointment(String start, String end, String appointmentType,
                              Integer pricingId) {
      this.startTime = start;
      this.endTime = end;
      this.appointmentType = appointmentType;
      smsRequest = false;
      callRequested = true;
      this.pricingId = pricingId;
    }

    public String getAppointmentType() {
      return appointmentType;
    }

    public String getEndTime() {
      return endTime;
    }

    public Integer getPricingId() {
      return pricingId;
    }

    public String getStartTime() {
      return startTime;
    }

    public boolean isCallRequested() {
      return callRequested;
    }

    public boolean isSmsRequest() {
      return smsRequest;
    }

    public void setAppointmentType(String appointmentType) {
      this.appointmentType = appointmentType;
    }

    public void setCallRequested(boolean callRequested) {
      this.callRequested = callRequested;
    }

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    public void setPricingId(Integer pricingId) {
      this.pricingId = pricingId;
    }

    public void setSmsRequest(boolean smsRequest) {
      this.smsRequest = smsRequest;
    }

    public void setStartTime(String startTime) {
      this.startTime = startTime;
    }
  }

  /**
   * Matching server's appointment types.  Unfortunately the string names matter.
   */
  public enum AppointmentType {
    /**
     * Constant names are sent verbatim through name(), so renaming one changes the request the
     * server receives.
     */
    Estimate, Service;

    /**
     * Gets an appointment type from its applicable activity type.
     *
     * @param activityType The activity type.
     * @return Either Service or Estimate.
     */
    public static AppointmentType getFromActivityType(OBActivityType activityType) {
      // Only BOOKED_SERVICE maps to Service; every other value, including null, maps to Estimate.
      return (activityType == OBActivityType.BOOKED_SERVICE) ? Service : Estimate;
    }
  }

  private RequestAppointment appointment;

  /**
   * Constructs a new request with the given pricing id.  This is optional information.
   * @param srOid The service request id for the premium record.
   * @param activityType The activity type for the premium record.
   * @param startTime The starting time for the appointment.
   * @param endTime The ending time for the appointment.
   * @param pricingId (OPTIONAL) If populated.
   */
  public CreateAppointmentRequest(long srOid,
                                  OBActivityType activityType,
                                  Date startTime,
                                  Date endTime,
                                  Integer pricingId) {
    // activityType must be non-null, because getId() is called on it before anything else.
    super(srOid, activityType.getId());
    String appointmentTypeName = AppointmentType.getFromActivityType(activityType).name();
    // Dates are converted to server strings only here, so later setters on the nested appointment
    // must be given strings that are already formatted.
    this.appointment = new RequestAppointment(ServiceRequest.SERVER_DATE_FORMAT.format(startTime),
        ServiceRequest.SERVER_DATE_FORMAT.format(endTime),
        appointmentTypeName,
        pricingId);
  }

  /**
   * Constructs a new request without a pricing id.
   * @param srOid The service request id for the premium record.
   * @param activityType The activity type for the premium record.
   * @param startTime The starting time for the appointment.
   * @param endTime The ending time for the appointment.
   */
  public CreateAppointmentRequest(long srOid,
                                  OBActivityType activityType,
                                  Date startTime,
                                  Date endTime) {
    // Leaves pricingId null, and it stays null in the nested appointment.
    this(srOid, activityType, startTime, endTime, null);
  }

  public RequestAppointment getAppointment() {
    return appointment;
  }

  /**
   * Replacing the appointment skips the date formatting and type mapping done in the constructor.
   */
  public void setAppointment(RequestAppointment appointment) {
    this.appointment = appointment;
  }
}
