/*
 * Decides whether a question counts as answered, which is the case when any selected answer
 * carries its ID, and picks out the interview answers that belong to that question. Both methods
 * match by turning the numeric question ID into its decimal string, so question 42 matches an
 * answer whose ID is "42".
 */
package com.norrino.consumer.entity;

import java.util.ArrayList;
import java.util.List;

public class SingleAnswerQuestionAnsweredIndicator implements QuestionAnsweredIndicator {

    @Override
    public boolean isQuestionAnswered(SelectedAnswerAdapter selectedAnswerAdapter) {
        long questionId = selectedAnswerAdapter.getQuestion().getQuestionID();
        boolean questionAnswered = false;

        // A null selection list means nothing was chosen, so the result stays false.
        if (selectedAnswerAdapter.getSelectedAnswers() != null) {
            for (QuestionAnswer questionAnswer : selectedAnswerAdapter.getSelectedAnswers()) {
                if (String.valueOf(questionId).equals(questionAnswer.getQuestionId())) {
                    questionAnswered = true; // There is a selected answer for this question
                    break;
                }
            }
        }

        return questionAnswered;
    }

    @Override
    public List<QuestionAnswer> filterAllQuestionAnswersForQuestion(final List<QuestionAnswer> interviewAnswers,
                                                                    final SelectedAnswerAdapter selectedAnswerAdapter) {
        long questionId = selectedAnswerAdapter.getQuestion().getQuestionID();
        List<QuestionAnswer> questionAnswers = new ArrayList<QuestionAnswer>();

        // Input order is kept, and the result is a new list that is empty when no answer matches.
        for (QuestionAnswer questionAnswer : interviewAnswers) {
            if (String.valueOf(questionId).equals(questionAnswer.getQuestionId())) {
                questionAnswers.add(questionAnswer);
            }
        }

        return questionAnswers;
    }
}
