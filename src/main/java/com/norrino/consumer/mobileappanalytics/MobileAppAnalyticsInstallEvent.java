package com.norrino.consumer.mobileappanalytics;

import com.norrino.library.session.Session;
import com.norrino.library.session.SessionManager;

import java.util.Date;

/**
 * POJO representing an install event
 * This owns all the business logic around if it is a valid event to report
 * It does extend the POJO data
 *
 */
public class MobileAppAnalyticsInstallEvent extends MobileAppAnalyticsPostBody {

    protected static final int DELAY_SECONDS = 20;

    /**
     * The currently active session, may or may not be a single session from creation to upload (might be shared with other events)
     */
    private transient Session session;

    /**
     * Transient, the instant this was created
     */
    private transient Date createTime;

    /**
     * Package-private no-arg constructor. session and createTime are transient, so Gson leaves
     * them out of the posted body.
     */
    MobileAppAnalyticsInstallEvent() {
    }

    /**
     * session must be non-null because its fields are copied here. eventName stays null for
     * installs, and createTime records when this object was built.
     */
    public MobileAppAnalyticsInstallEvent(Session session, String reportSource, String adid, Long consumerId, String appVersion, String deviceType) {
        this();
        this.eventType = EventType.install;
        this.adid = adid;
        this.reportSource = reportSource;

        updateFieldsForSession(session);

        this.eventName = null;
        this.consumerId = consumerId;
        this.appVersion = appVersion;
        this.deviceType = deviceType;

        this.createTime = new Date();
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns true if we should check all conditions before firing the event for a specific session
     * If the answer to this is false do not go on to even check if install needs to be sent
     * This is true if we are not the default session
     *
     * @return true if install even must be sent
     */
    public boolean shouldSendEvent() {
        //This one is relatively cheap, we don't know if its already been sent, but we know if we have had any analytic ad interactions
        return session != null && !SessionManager.getInstance().isDefaultSession(session);
    }

    /**
     * Call this when the session becomes known after construction. It replaces the stored session
     * and overwrites all attribution fields from it.
     */
    public void setSession(Session session) {
        //update any incorrect fields from the incoming variables (should be called if the session is populated after the fact)
        updateFieldsForSession(session);
    }

    /**
     * Keeps trackerName, affiliateCode, entryPointId, linkId and sessionId in step with the stored
     * session. A null session throws here.
     */
    private void updateFieldsForSession(Session session) {
        this.session = session;

        this.trackerName = generateTrackerName(session);
        this.affiliateCode = session.getAffiliateCode();
        this.entryPointId = session.getEntryPointId();
        this.linkId = session.getLinkId();
        this.sessionId = session.getSessionId();
    }


    @Override
    public String toString() {
        return "MobileAppAnalyticsInstallEvent{" +
                "session=" + session +
                ", createTime=" + createTime + super.toString() +
                '}';
    }
}
