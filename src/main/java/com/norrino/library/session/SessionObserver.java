/*
 * Observer callbacks reporting success, or failure with its exception, for session creation and
 * for forced session writes.
 */
package com.norrino.library.session;

import com.norrino.library.basemanager.NotifyObserver;

public interface SessionObserver extends NotifyObserver {
    void sessionCreateSuccess();
    void sessionCreateFailed(RuntimeException ex);

    void sessionForceWriteSuccess();
    void sessionForceWriteFailed(RuntimeException ex);
}
