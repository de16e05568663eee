/*
 * Contract for creating a session for a device and site, and forcing a session write.
 */
package com.norrino.library.session;

public interface SessionBackgroundOperationService {
    void createSession(Session session, String deviceId, long siteId);

    void forceWriteSession(Session session);
}
