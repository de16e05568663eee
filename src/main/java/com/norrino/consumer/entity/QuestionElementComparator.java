/*
 * Orders questions by page number, then by display sequence within a page. Example: page 2 with
 * sequence 1 against page 2 with sequence 3 gives a page difference of 0, then -2, so the first
 * question sorts earlier.
 */
package com.norrino.consumer.entity;

import java.util.Comparator;

public class QuestionElementComparator implements Comparator<QuestionElement>{
    @Override
    public int compare(QuestionElement question1, QuestionElement question2) {
        int pageNumberDiff = question1.getPageNumber() - question2.getPageNumber();
        if (pageNumberDiff == 0) {
            return question1.getQuestionDisplaySequence() - question2.getQuestionDisplaySequence();
        } else {
            return pageNumberDiff;
        }
    }
}
