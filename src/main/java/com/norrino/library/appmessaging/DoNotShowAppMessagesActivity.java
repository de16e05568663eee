package com.norrino.library.appmessaging;

/**
 * Marker interface for activities over which app messages should not be shown.
 *
 */

public interface DoNotShowAppMessagesActivity {
}
