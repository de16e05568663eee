/*
 * Read access to a question and its currently selected answers, as used by answered indicators.
 */
package com.norrino.consumer.entity;

import java.util.List;

public interface SelectedAnswerAdapter {
    BaseQuestionElement getQuestion();
    List<QuestionAnswer> getSelectedAnswers();
}
