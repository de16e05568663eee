/*
 * Wraps one interview question together with its selected answers, page number and navigation
 * flags. Both selection setters replace the answers and then notify the handler.
 * isQuestionAnswered delegates to the indicator the factory builds at construction;
 * setQuestionAnsweredIndicator can replace it. The handler field is transient, so after
 * deserialization it is null and change notifications are skipped.
 */
package com.norrino.consumer.entity;

import com.norrino.consumer.submitpath.fragments.interview.InterviewQuestionAnsweredIndicatorFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class QuestionElementAdapter implements SelectedAnswerAdapter, Serializable {

    public static final String tag = "QuestionElementAdapter";
    private BaseQuestionElement question;
    private boolean autoForward;
    private List<QuestionAnswer> selectedAnswers;
    /**
     * Defaults to page 1 until setPageNumber is called.
     */
    private int pageNumber = 1;
    private QuestionAnsweredIndicator mQuestionAnsweredIndicator;

    /**
     * Not serialized; after a restore this is null, and notifyAnswerChanged then does nothing.
     */
    private transient QuestionAnsweredHandler questionAnsweredHandler;
    private NewProject mProject;

    /**
     * Defaults to true, so the continue control shows unless it is turned off.
     */
    private boolean showContinue = true;

    public QuestionElementAdapter(BaseQuestionElement question,
                                  NewProject project,
                                  QuestionAnsweredHandler questionAnsweredHandler) {

        this.question = question;
        mProject = project;
        this.questionAnsweredHandler = questionAnsweredHandler;

        selectedAnswers = new ArrayList<>();

        // The factory receives this adapter after question and project are assigned. A null
        // indicator makes isQuestionAnswered return false.
        mQuestionAnsweredIndicator = InterviewQuestionAnsweredIndicatorFactory.createQuestionAnsweredIndicator(this);
    }

    /**
     * Clears and refills whichever list is currently held. If the List overload was used last,
     * that list is the caller's own.
     */
    public void setSelectedAnswers(QuestionAnswer... selectedAnswers) {
        Timber.d("selected answers 1: %s", Arrays.toString(selectedAnswers));
        this.selectedAnswers.clear();
        Collections.addAll(this.selectedAnswers, selectedAnswers);
        notifyAnswerChanged();
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes on either side are
     * shared.
     */
    public void setSelectedAnswers(List<QuestionAnswer> selectedAnswers) {
        Timber.d("selected answers 2: %s", selectedAnswers);
        this.selectedAnswers = selectedAnswers;
        notifyAnswerChanged();
    }

    /**
     * Selects the answers the project already holds for this question, so a reloaded interview
     * shows what was picked before. No handler is notified.
     */
    public void populateSelectedAnswersFromProject(NewProject project) {
        // Appends without clearing first, so calling this twice adds duplicate entries. IDs are
        // compared as strings.
        String questionId = String.valueOf(question.getQuestionID());
        for (QuestionAnswer answer : project.getInterviewAnswers()) {
            if (questionId.equals(answer.getQuestionId())) {
                selectedAnswers.add(answer);
            }
        }
    }

    /**
     * Does nothing when no handler is set, for example after deserialization.
     */
    public void notifyAnswerChanged() {
        if (getQuestionAnsweredHandler() != null) {
            getQuestionAnsweredHandler().onQuestionAnswered(this);
        }
    }

    public boolean isQuestionAnswered() {
        return getQuestionAnsweredIndicator() != null && getQuestionAnsweredIndicator().isQuestionAnswered(this);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public NewProject getProject() {
        return mProject;
    }

    @Override
    public BaseQuestionElement getQuestion() {
        return question;
    }

    public QuestionAnsweredHandler getQuestionAnsweredHandler() {
        return questionAnsweredHandler;
    }

    public QuestionAnsweredIndicator getQuestionAnsweredIndicator() {
        return mQuestionAnsweredIndicator;
    }

    @Override
    public List<QuestionAnswer> getSelectedAnswers() {
        return selectedAnswers;
    }

    public void setAutoForward(boolean autoForward) {
        this.autoForward = autoForward;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setQuestionAnsweredIndicator(QuestionAnsweredIndicator questionAnsweredIndicator) {
        mQuestionAnsweredIndicator = questionAnsweredIndicator;
    }

    public void setShowContinue(boolean showContinue) {
        this.showContinue = showContinue;
    }

    public boolean shouldAutoForward() {
        return autoForward;
    }

    public boolean shouldShowContinue() {
        return showContinue;
    }
}
