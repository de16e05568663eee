/*
 * Read access to an in-app message's id, type, title, text and fetched app version.
 */
package com.norrino.library.webservice.appmessage;

public interface AppMessage {

    int getFetchedAppVersion();

    int getId();

    String getMessageText();

    String getMessageTitle();

    int getTypeId();

    void setFetchedAppVersion(int appVersion);
}
