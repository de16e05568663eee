/*
 * Decides whether a date question is answered from three sub-answers for day, month and year. Each
 * sub-answer is keyed by the question's numeric ID plus a suffix. The question counts as answered
 * only if all three are present, parse as integers and form a date after the current moment. The
 * filter method picks those same three sub-answers out of a full list of interview answers.
 */
package com.norrino.consumer.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Question answered logic for a date question. The date question must be answered and it must be in the future.
 */
public class DateQuestionAnsweredIndicator implements QuestionAnsweredIndicator {
    /**
     * These suffixes are appended to the numeric question ID; for example, question 42 has the day
     * answer "42_dd".
     */
    public static final String DAY_POSTFIX = "_dd";
    public static final String MONTH_POSTFIX = "_mm";
    public static final String YEAR_POSTFIX = "_yyyy";

    @Override
    public boolean isQuestionAnswered(SelectedAnswerAdapter selectedAnswerAdapter) {
        // These starting values never reach the result, because the method returns false unless
        // all three parts are found.
        String day = "1";
        String month = "1";
        String year = "1977";

        boolean daySetAnswered = false;
        boolean monthSetAnswered = false;
        boolean yearSetAnswered = false;

        String dayQuestionID = selectedAnswerAdapter.getQuestion().getQuestionID() + DAY_POSTFIX;
        String monthQuestionID = selectedAnswerAdapter.getQuestion().getQuestionID() + MONTH_POSTFIX;
        String yearQuestionID = selectedAnswerAdapter.getQuestion().getQuestionID() + YEAR_POSTFIX;

        // If one sub-answer ID appears more than once, the later entry wins.
        for (QuestionAnswer q : selectedAnswerAdapter.getSelectedAnswers()) {
            if (q.getQuestionId().equals(dayQuestionID)) {
                day = q.getUserAnswer();
                daySetAnswered = true;
            }

            if (q.getQuestionId().equals(monthQuestionID)) {
                month = q.getUserAnswer();
                monthSetAnswered = true;
            }

            if (q.getQuestionId().equals(yearQuestionID)) {
                year = q.getUserAnswer();
                yearSetAnswered = true;
            }
        }

        if (!daySetAnswered || !monthSetAnswered || !yearSetAnswered)
            return false;

        try {
            // Month is reduced by one because GregorianCalendar months start at 0. The calendar is
            // lenient by default, so day 32 of month 1 rolls over to February 1. The time is
            // midnight in the default time zone, so today's date is already before now, and only
            // tomorrow or later counts.
            GregorianCalendar userDate = new GregorianCalendar(Integer.parseInt(year),
                    Integer.parseInt(month) - 1, Integer.parseInt(day), 0, 0, 0);
            Date userDateD = userDate.getTime();
            Date todayDate = new Date();

            return userDateD.after(todayDate);
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    @Override
    public List<QuestionAnswer> filterAllQuestionAnswersForQuestion(List<QuestionAnswer> interviewAnswers, SelectedAnswerAdapter selectedAnswerAdapter) {
        long questionID = selectedAnswerAdapter.getQuestion().getQuestionID();
        String dayQuestionID = questionID + DAY_POSTFIX;
        String monthQuestionID = questionID + MONTH_POSTFIX;
        String yearQuestionID = questionID + YEAR_POSTFIX;

        List<QuestionAnswer> outputList = new ArrayList<>();
        // Keeps the input order and any duplicates, and drops answers to every other question.
        for (QuestionAnswer qa :  interviewAnswers) {
            if (qa.getQuestionId().equals(dayQuestionID)
                    || qa.getQuestionId().equals(monthQuestionID)
                    || qa.getQuestionId().equals(yearQuestionID)) {
                outputList.add(qa);
            }
        }

        return outputList;
    }
}
