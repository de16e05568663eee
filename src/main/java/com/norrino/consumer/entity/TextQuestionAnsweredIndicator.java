/*
 * Treats a free-text question as answered only if its selected answer holds non-empty text, and
 * collects every interview answer filed under that question. Answers are tied to the question by
 * comparing their string ID with the question's numeric ID written as a decimal string.
 */
package com.norrino.consumer.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TextQuestionAnsweredIndicator implements QuestionAnsweredIndicator {

    @Override
    public boolean isQuestionAnswered(SelectedAnswerAdapter selectedAnswerAdapter) {
        boolean questionAnswered = false;
        List<QuestionAnswer> selectedAnswers = selectedAnswerAdapter.getSelectedAnswers();
        if(selectedAnswers != null){
            // The loop has no break, so when several answers share the ID the last one decides: an
            // answer with text followed by an empty one yields false.
            for(QuestionAnswer questionAnswer : selectedAnswerAdapter.getSelectedAnswers()){
                    if( questionAnswer.getQuestionId().equals(String.valueOf(selectedAnswerAdapter.getQuestion().getQuestionID()))) {
                        // TextUtils.isEmpty treats both null and zero-length text as empty, so
                        // either one leaves the question unanswered.
                        questionAnswered = !TextUtils.isEmpty(questionAnswer.getUserAnswer());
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

        // Input order is kept, and the result is a new list.
        for (QuestionAnswer questionAnswer : interviewAnswers) {
            if (String.valueOf(questionId).equals(questionAnswer.getQuestionId())) {
                questionAnswers.add(questionAnswer);
            }
        }

        return questionAnswers;
    }
}
