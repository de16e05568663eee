/*
 * Builds a session-type analytics body from a Session, copying its affiliate, tracker, entry
 * point, link and session ID fields and taking the app version and device type from the Context.
 * The session and the creation instant are transient, so Gson leaves them out of the posted body,
 * while toString still prints them for logging.
 */
package com.norrino.consumer.mobileappanalytics;

import android.content.Context;

import com.norrino.consumer.utility.DeviceUtility;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.session.Session;

import java.util.Date;

/**
 * POJO representing a session event
 * This packages up the bulk of the reporting fields
 *
 */
public class MobileAppAnalyticsSessionEvent extends MobileAppAnalyticsPostBody {

    private transient Session session;

    /**
     * Transient, the instant this was created
     */
    private transient Date createTime;

    MobileAppAnalyticsSessionEvent() {
    }

    /**
     * consumerId is a primitive long here, so a caller holding a null Long fails when it unboxes
     * the value before the constructor runs.
     */
    public MobileAppAnalyticsSessionEvent(Context context, Session session, String reportSource, String adid, long consumerId) {
        this();
        this.session = session;

        this.eventType = EventType.session;
        this.adid = adid;
        this.reportSource = reportSource;

        // The tracker name becomes Organic when the session's affiliate code is empty or equals
        // the app's own code; otherwise it is the affiliate code itself.
        this.trackerName = generateTrackerName(session);
        this.affiliateCode = session.getAffiliateCode();
        this.entryPointId = session.getEntryPointId();
        this.linkId = session.getLinkId();
        this.sessionId = session.getSessionId();

        this.eventName = null;
        this.consumerId = consumerId;
        this.appVersion = EnvUtils.getVersionName(context);
        this.deviceType = new DeviceUtility().getDeviceType(context);

        this.createTime = new Date();
    }

    public Session getSession() {
        return session;
    }


    @Override
    public String toString() {
        return "MobileAppAnalyticsSessionEvent{" +
                "session=" + session +
                ", createTime=" + createTime + super.toString() +
                '}';
    }
}
