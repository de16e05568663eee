package com.norrino.consumer.mobileappanalytics;

import android.content.Context;
import android.os.Build;

import com.norrino.consumer.utility.DeviceUtility;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.session.Session;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.StringUtils;

/**
 * The bean sent out over the wire to webservice
 *
 */
public class MobileAppAnalyticsPostBody {

    /**
     * Lowercase constants matter because Gson writes enum names as they are, so these are the
     * values sent to the server.
     */
    public static enum EventType {
        install, session, event
    }

    /**
     * The id to which to attach this event
     */
    String adid;

    /**
     * The event type
     */
    EventType eventType;

    /**
     * What the event is, is null for install and session and non-null for generic events
     */
    String eventName;

    /**
     * The source reporting the event
     */
    String reportSource;

    /**
     * The affiliate code
     */
    String affiliateCode;

    /**
     * The conversion tracking tracker name, derived from the affiliate code (Organic when it is empty or the app's own code)
     */
    String trackerName;

    /**
     * The entry point (may be null)
     */
    Integer entryPointId;

    /**
     * The link id of the marketing campaign (may be null)
     */
    String linkId;

    /**
     * The current session id
     */
    String sessionId;

    /**
     * Service Request ID for event if one exists
     */
    private Long serviceRequestId;

    /**
     * The operating system name (android)
     */
    private String osName = "android";

    /**
     * The model name of device
     */
    private String deviceName = Build.MODEL;

    /**
     * The consumer id associated with this event
     */
    Long consumerId;

    /**
     * The mobile app version
     */
    String appVersion;

    /**
     * The mobile device type (see DeviceUtility for values it can be)
     */
    String deviceType;

    /**
     * The Advertising ID
     */
    String advertisingId;

    /**
     * Package-private, so bodies come from the factory methods below or from subclasses.
     */
    MobileAppAnalyticsPostBody() {
    }

    /**
     * Builds a body from the current session and login state. The current session must be
     * non-null. adid holds the default app session id, and advertisingId is left null here.
     */
    public static MobileAppAnalyticsPostBody createGenericBody(EventType eventType, String reportSource, String eventName, Context context) {
        // The session is read once so that all attribution fields come from the same session.
        Session session = SessionManager.getInstance().getSession();

        MobileAppAnalyticsPostBody postBody = new MobileAppAnalyticsPostBody();

        postBody.eventType = eventType;
        postBody.adid = SessionManager.getInstance().getDefaultAppSessionId();
        postBody.reportSource = reportSource;

        postBody.affiliateCode = session.getAffiliateCode();
        postBody.trackerName = generateTrackerName(session);
        postBody.entryPointId = session.getEntryPointId();
        postBody.linkId = session.getLinkId();
        postBody.sessionId = session.getSessionId();

        postBody.eventName = eventName;
        postBody.consumerId = ManagerFactory.getInstance().getAuthenticationRepository().getCachedEntityIdAsLong();
        postBody.appVersion = EnvUtils.getVersionName(context);
        postBody.deviceType = new DeviceUtility().getDeviceType(context);

        return postBody;
    }

    /**
     * A generic "event" body named "SR Submitted" that also carries the service request id. Other
     * generic bodies leave that id null.
     */
    public static MobileAppAnalyticsPostBody createSrSubmittedBody(String reportSource, long serviceRequestId, Context context) {
        MobileAppAnalyticsPostBody genericBody = createGenericBody(EventType.event, reportSource, "SR Submitted", context);
        genericBody.serviceRequestId = serviceRequestId;
        return genericBody;
    }

    /**
     * Example: an empty code or "androidcoreapp" gives "Organic", while any other code, such as
     * "abc", is returned unchanged. The session must be non-null.
     */
    public static String generateTrackerName(Session session) {
        String defaultValue = "Organic";

        String affiliateCode = session.getAffiliateCode();

        //Turn blank values and the app's own affiliate code into the default value
        if (StringUtils.isEmpty(affiliateCode) || "androidcoreapp".equals(affiliateCode)) {
            affiliateCode = defaultValue;
        }

        return affiliateCode;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adId) {
        this.adid = adId;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getReportSource() {
        return reportSource;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public String getAffiliateCode() {
        return affiliateCode;
    }

    public void setAffiliateCode(String affiliateCode) {
        this.affiliateCode = affiliateCode;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public Integer getEntryPointId() {
        return entryPointId;
    }

    public void setEntryPointId(Integer entryPointId) {
        this.entryPointId = entryPointId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getServiceRequestId() {
        return serviceRequestId;
    }

    public void setServiceRequestId(long serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The boxed overload accepts null to clear the id, which the long setter cannot do.
     */
    public void setServiceRequestId(Long serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    /**
     * Lists every field, and subclass toString methods append this output after their own fields.
     */
    @Override
    public String toString() {
        return "MobileAppAnalyticsPostBody{" +
                "adid='" + adid + '\'' +
                ", eventType=" + eventType +
                ", eventName='" + eventName + '\'' +
                ", reportSource='" + reportSource + '\'' +
                ", affiliateCode='" + affiliateCode + '\'' +
                ", trackerName='" + trackerName + '\'' +
                ", entryPointId=" + entryPointId +
                ", linkId='" + linkId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", serviceRequestId=" + serviceRequestId +
                ", osName='" + osName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", consumerId=" + consumerId +
                ", appVersion='" + appVersion + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", advertisingId='" + advertisingId + '\'' +
                '}';
    }
}
