/*
 * Treats a ZIP code question as answered only when its selected answer passes
 * ZipCodeValidator.validZip, and gathers every interview answer filed under that question.
 * Matching compares each answer's string question ID with the question's numeric ID in decimal
 * form, so ID 7 matches "7".
 */
package com.norrino.consumer.entity;

import com.norrino.consumer.validation.ZipCodeValidator;

import java.util.ArrayList;
import java.util.List;

public class ZipCodeQuestionAnsweredIndicator implements QuestionAnsweredIndicator {


    @Override
    public boolean isQuestionAnswered(SelectedAnswerAdapter selectedAnswerAdapter) {
        boolean questionAnswered = false;
        List<QuestionAnswer> selectedAnswers = selectedAnswerAdapter.getSelectedAnswers();
        // A null selection list leaves the result false.
        if(selectedAnswers != null){
            // The loop does not stop at a match, so when several answers exist for this question
            // only the validity of the last one counts.
            for(QuestionAnswer questionAnswer : selectedAnswerAdapter.getSelectedAnswers()){
                if( questionAnswer.getQuestionId().equals(String.valueOf(selectedAnswerAdapter.getQuestion().getQuestionID()))) {
                    questionAnswered = ZipCodeValidator.validZip(questionAnswer.getUserAnswer());
                }
            }
        }

        return questionAnswered;
    }

    @Override
    public List<QuestionAnswer> filterAllQuestionAnswersForQuestion(List<QuestionAnswer> interviewAnswers,
                                                                    SelectedAnswerAdapter selectedAnswerAdapter) {
        long questionId = selectedAnswerAdapter.getQuestion().getQuestionID();
        List<QuestionAnswer> questionAnswers = new ArrayList<QuestionAnswer>();

        // Input order is kept, and the returned list is new and empty when nothing matches.
        for (QuestionAnswer questionAnswer : interviewAnswers) {
            if (String.valueOf(questionId).equals(questionAnswer.getQuestionId())) {
                questionAnswers.add(questionAnswer);
            }
        }

        return questionAnswers;
    }
}
