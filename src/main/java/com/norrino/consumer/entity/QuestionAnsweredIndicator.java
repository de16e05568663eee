/*
 * Serializable strategy that decides whether a question counts as answered and picks that
 * question's answers out of a full interview answer list.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;
import java.util.List;

public interface QuestionAnsweredIndicator extends Serializable {
    boolean isQuestionAnswered(SelectedAnswerAdapter selectedAnswerAdapter);
    List<QuestionAnswer> filterAllQuestionAnswersForQuestion(List<QuestionAnswer> interviewAnswers, SelectedAnswerAdapter selectedAnswerAdapter);
}
