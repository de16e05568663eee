/*
 * Adapts a Firebase RemoteMessage to HaMessage, reading every extra from its string data map. Long
 * values are parsed from those strings on demand, and the default is returned when a key is
 * missing or its value fails to parse. toString also prints the data map, one entry per line, to
 * help with logging.
 */
package com.norrino.consumer.notification.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class RemoteMessageHaMessageImpl implements HaMessage{

    RemoteMessage remoteMesage;

    public RemoteMessageHaMessageImpl(RemoteMessage remoteMesage){
        this.remoteMesage = remoteMesage;
    }

    @Override
    public String getFrom() {
        return remoteMesage.getFrom();
    }

    @Override
    public String getStringExtra(String key) {
        return remoteMesage.getData().get(key);
    }

    @Override
    public long getLongExtra(String key, long defaultValue) {
        // Any parse failure gives the default. For example, "12a" or an empty string returns
        // defaultValue.
        if (containsKey(key)) {
            try {
                return Long.parseLong(getStringExtra(key));
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    @Override
    public boolean containsKey(String key) {
        return remoteMesage.getData().containsKey(key);
    }

    @Override
    public String toString() {
        return "RemoteMessageHaMessageImpl{" +
                "\n\tremoteMesage=" + remoteMesage +
                "\n\tdata = " + getDataAsString(remoteMesage) +
                '}';
    }

    /**
     * Writes one tab-indented "key = value" line per data entry between braces.
     */
    private String getDataAsString(RemoteMessage remoteMesage) {
        StringBuilder result = new StringBuilder("{\n");
        for(Map.Entry<String, String> entry : remoteMesage.getData().entrySet()) {
             result.append("\t\t\t")
                     .append(entry.getKey())
                     .append(" = ")
                     .append(entry.getValue())
                     .append("\n");
        }
        result.append("\t\t}\n");
        return result.toString();
    }
}
