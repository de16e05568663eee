/*
 * Gson-mapped in-app message that implements AppMessage. Its ordering looks only at id, while
 * equals and hashCode cover all five fields. Two messages with the same id but different text
 * therefore compare as 0 but are not equal.
 */
package com.norrino.library.webservice.appmessage;

import com.google.gson.annotations.Expose;

public class Message implements AppMessage, Comparable<Message> {
    @Expose
    private int id;
    @Expose
    private int typeId;
    @Expose
    private String messageText;
    @Expose
    private String messageTitle;
    @Expose
    private int fetchedForAppVersion;

    @Override
    public int compareTo(Message o) {
        // Orders by ascending id: ids 3 and 7 give -4, so 3 sorts first. Equal ids give 0,
        // whatever the other fields hold.
        return id - o.id;
    }

    /**
     * Two strings are equal when both are null or equals holds between them. Messages with the
     * same id but fetched for different app versions are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;

        Message message = (Message) o;

        if (id != message.id) return false;
        if (typeId != message.typeId) return false;
        if (messageText != null ? !messageText.equals(message.messageText) : message.messageText != null)
            return false;
        if (messageTitle != null ? !messageTitle.equals(message.messageTitle) : message.messageTitle != null)
            return false;
        return fetchedForAppVersion == message.fetchedForAppVersion;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the factor 31, and uses 0 for null strings,
        // so equal messages get equal hashes.
        int result = id;
        result = 31 * result + typeId;
        result = 31 * result + (messageText != null ? messageText.hashCode() : 0);
        result = 31 * result + (messageTitle != null ? messageTitle.hashCode() : 0);
        result = 31 * result + fetchedForAppVersion;
        return result;
    }

    @Override
    public String toString() {
        return "Message{" +
                "id=" + id +
                ", typeId=" + typeId +
                ", messageText='" + messageText + '\'' +
                ", messageTitle='" + messageTitle + '\'' +
                ", fetchedForAppVersion='" + fetchedForAppVersion + '\'' +
                '}';
    }

    @Override
    public int getFetchedAppVersion() {
        return fetchedForAppVersion;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getMessageText() {
        return messageText;
    }

    @Override
    public String getMessageTitle() {
        return messageTitle;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public void setFetchedAppVersion(int appVersion) {
        this.fetchedForAppVersion = appVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
