/*
 * Specific part of a potential service request, nested inside CreatePotentialSrRequestBody. It
 * carries the task and question-set ids, the answers and comment, the consumer built by
 * CreatePotentialSrRequestConsumer and an optional appointment. Apart from appliedActionRules,
 * which has a setter, every field is set only by the constructor.
 */
package com.norrino.consumer.webservice.srpath.potentialsr.request;

import java.util.Map;

public class SpecificRequestDto {

    private String comment;
    private final CreatePotentialSrRequestConsumer consumer;
    /**
     * Null until setAppliedActionRules is called.
     */
    private Map<String, String> appliedActionRules;
    private Map<String, String> questionsAndAnswers;
    /**
     * Set from the constructor argument, independently of the body's own sessionId.
     */
    private String sessionId;
    private final Long taskOid;
    private Long originalTaskOid;
    private Long preferredSp;
    private Long questionSetId;
    private Long originalQuestionSetId;
    private CreatePotentialSrRequestAppointment appointment;



    /**
     * No argument is checked, so any of them may be null. The maps and objects are stored by
     * reference, so a caller's later changes to the questionsAndAnswers map show up here.
     */
    public SpecificRequestDto(Long taskOid, Long originalTaskOid, Long preferredSp, Long questionSetId, Long originalQuestionSetId, Map<String, String> questionsAndAnswers, String comment, CreatePotentialSrRequestConsumer consumer, String sessionId, CreatePotentialSrRequestAppointment appointment) {
        this.taskOid = taskOid;
        this.originalTaskOid = originalTaskOid;
        this.preferredSp = preferredSp;
        this.questionSetId = questionSetId;
        this.originalQuestionSetId = originalQuestionSetId;
        this.questionsAndAnswers = questionsAndAnswers;
        this.comment = comment;
        this.consumer = consumer;
        this.sessionId = sessionId;
        this.appointment = appointment;
    }

    public Map<String, String> getAppliedActionRules() {
        return appliedActionRules;
    }

    public CreatePotentialSrRequestAppointment getAppointment() {
        return appointment;
    }

    public CreatePotentialSrRequestConsumer getConsumer() {
        return consumer;
    }

    public Long getOriginalQuestionSetId() {
        return originalQuestionSetId;
    }

    public Long getOriginalTaskOid() {
        return originalTaskOid;
    }

    public Long getPreferredSp() {
        return preferredSp;
    }

    public Long getQuestionSetId() {
        return questionSetId;
    }

    public Map<String, String> getQuestionsAndAnswers() {
        return questionsAndAnswers;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getTaskOid() {
        return taskOid;
    }

    /**
     * Replaces the whole map reference and does not merge with an earlier one.
     */
    public void setAppliedActionRules(Map<String, String> appliedActionRules) {
        this.appliedActionRules = appliedActionRules;
    }



}
