/*
 * Carries an interview together with a bronze flag, plus a map of extra named properties that
 * callers fill through setAdditionalProperty.
 */
package com.norrino.consumer.entity;

import java.util.HashMap;
import java.util.Map;

public class UpdatedInterviewWrapper {
    private Map<String,Object> additionalProperties = new HashMap();

    private Interview taskInterview;
    /**
     * This is a primitive boolean, so it reads false until setBronze is called.
     */
    private boolean bronze;

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name,value);
    }

    public Map<String,Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public Interview getTaskInterview() {
        return taskInterview;
    }

    public boolean isBronze() {
        return bronze;
    }

    public void setBronze(boolean bronze) {
        this.bronze = bronze;
    }

    public void setTaskInterview(Interview taskInterview) {

        this.taskInterview = taskInterview;
    }
}
