/*
 * Decides whether a calendar question counts as answered: one of its answers must parse as a
 * month/day/year date later than now. It also filters a list of answers down to those for the
 * adapter's question, matching ids by their decimal text.
 */
package com.norrino.consumer.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarQuestionAnsweredIndicator implements QuestionAnsweredIndicator {

  /**
   * Pattern is two-digit month, two-digit day, four-digit year. Default lenient parsing rolls an
   * out-of-range month such as 13 into the following year instead of failing.
   */
  public static SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");

  @Override
  public boolean isQuestionAnswered(SelectedAnswerAdapter selectedAnswerAdapter) {
    long questionID = selectedAnswerAdapter.getQuestion().getQuestionID();

    if (selectedAnswerAdapter.getSelectedAnswers() != null) {
      for(QuestionAnswer answer : selectedAnswerAdapter.getSelectedAnswers()) {
        // Question ids are compared as text, so answer ids must be plain decimal: 7 matches "7"
        // but not "07".
        if (String.valueOf(questionID).equals(answer.getQuestionId())) {

          try {
            Date userSelectedDate = format.parse(answer.getUserAnswer());
            Date currentDate = new Date();

            // Only a date strictly after now counts. A parsed date sits at midnight, so today's
            // date has already passed and falls through, and the loop keeps checking later
            // answers.
            if(userSelectedDate.after(currentDate)) {
              return true;
            }
          } catch (ParseException e) {
            // The first unparseable matching answer ends the check with false, even if a later
            // answer holds a valid future date.
            return false;
          }
        }
      }
    }
    // Reached when answers are null, when none match the question, or when no matching date lies
    // in the future.
    return false;
  }

  /**
   * Returns a new list in input order and never null; interviewAnswers itself must not be null.
   */
  @Override
  public List<QuestionAnswer> filterAllQuestionAnswersForQuestion(List<QuestionAnswer> interviewAnswers, SelectedAnswerAdapter selectedAnswerAdapter) {
    long questionID = selectedAnswerAdapter.getQuestion().getQuestionID();
    List<QuestionAnswer> answers = new ArrayList<>();

    for(QuestionAnswer answer : interviewAnswers) {
      if (String.valueOf(questionID).equals(answer.getQuestionId())) {
        answers.add(answer);
      }
    }

    return answers;
  }
}
