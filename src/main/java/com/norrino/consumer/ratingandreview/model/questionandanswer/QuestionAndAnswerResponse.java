/*
 * Holds a questions-and-answers payload: the question list, a flag for showing consumer names, and
 * a map of extra properties beyond those fields, each reached through plain getters and setters.
 */
package com.norrino.consumer.ratingandreview.model.questionandanswer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAndAnswerResponse {

    /**
     * Starts null rather than empty, so readers must check for null before iterating.
     */
    private List<Question> question = null;
    private Boolean displayConsumerName;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The question
     */
    public List<Question> getQuestion() {
        return question;
    }

    /**
     * 
     * @param question
     *     The Question
     */
    public void setQuestion(List<Question> question) {
        this.question = question;
    }
    
	public Boolean getDisplayConsumerName() {
		return displayConsumerName;
	}

	public void setDisplayConsumerName(Boolean displayConsumerName) {
		this.displayConsumerName = displayConsumerName;
	}

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds or replaces one entry in the map; a repeated name overwrites its earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
