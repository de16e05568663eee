/*
 * Shows a date picker for a calendar-type interview question and keeps the question adapter's
 * answer in step with it. When the view is built, it installs a CalendarQuestionAnsweredIndicator
 * and starts from tomorrow at midnight. It then either restores a stored answer or stores tomorrow
 * as the default. Every later change in the picker writes a single month/day/year string keyed by
 * the question id.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.CalendarQuestionAnsweredIndicator;
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import java.text.ParseException;
import java.util.Calendar;

public class CalendarAnswerFragment extends QuestionFragment {

    /**
     * Passing the adapter through the arguments Bundle lets the platform recreate the fragment
     * with the same arguments.
     */
    public static CalendarAnswerFragment newInstance(QuestionElementAdapter questionElementAdapter) {
        CalendarAnswerFragment answerFragment = new CalendarAnswerFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_QUESTION_ADAPTER", questionElementAdapter);
        answerFragment.setArguments(args);
        return answerFragment;
    }

    @Override
    protected void onCreateQuestionView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        TextView questionHeader = view.findViewById(R.id.tv_question_header);
        questionHeader.setTypeface(ResourcesCompat.getFont(
                questionHeader.getContext(), R.font.national_2_bold));
        questionHeader.setLineSpacing(0, ResourcesCompat.getFloat(getResources(),
                R.dimen.line_multiplier));
        questionElementAdapter.setQuestionAnsweredIndicator(new CalendarQuestionAnsweredIndicator());

        DatePicker datepicker = view.findViewById(R.id.date_picker);

        Calendar selectedDate = initializeCalendarForTomorrow();

        // Restoring changes selectedDate only when a matching stored answer parses; otherwise the
        // picker still opens on tomorrow.
        if(questionElementAdapter.isQuestionAnswered()) {
            setCalendarDateFromAnswers(selectedDate);
        } else {
            // Stores tomorrow as the answer right away, so the adapter holds a date even if the
            // user never moves the picker.
            setSelectedAnswer(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DATE));
        }

        // A fresh calendar supplies the minimum, so dates before tomorrow at midnight cannot be
        // chosen.
        datepicker.setMinDate(initializeCalendarForTomorrow().getTimeInMillis());

        datepicker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear,
                                              int dayOfMonth) {
                        setSelectedAnswer(year, monthOfYear, dayOfMonth);
                    }
                });
    }

    private void setSelectedAnswer(int year, int monthOfYear, int dayOfMonth) {
        // Calendar months are zero-based, hence the +1. For example, monthOfYear 0 and dayOfMonth
        // 5 give "1/5/" followed by the year, with no zero padding.
        String date = String.valueOf(monthOfYear + 1) + "/" + dayOfMonth + "/" + year;

        QuestionAnswer answer = new QuestionAnswer(
                questionElementAdapter.getQuestion().getQuestionID(), date);
        questionElementAdapter.setSelectedAnswers(answer);
    }

    private void setCalendarDateFromAnswers(Calendar selectedDate) {
        // The id is converted to a string because it is compared with equals against the string
        // returned by getQuestionId.
        String questionId = String.valueOf(questionElementAdapter.getQuestion().getQuestionID());

        // A null answer list leaves selectedDate at tomorrow.
        if (questionElementAdapter.getSelectedAnswers() != null) {
            for (QuestionAnswer answer : questionElementAdapter.getSelectedAnswers()) {
                // Every matching answer is parsed in turn, so if several match, the last one that
                // parses wins.
                if (questionId.equals(answer.getQuestionId())) {
                    try {
                        // Parsing uses the shared format on CalendarQuestionAnsweredIndicator,
                        // which has to accept the month/day/year strings that setSelectedAnswer
                        // writes for a restored answer to round-trip.
                        selectedDate.setTime(
                                CalendarQuestionAnsweredIndicator.format.parse(answer.getUserAnswer()));
                    } catch (ParseException e) {
                        // A parse failure is logged rather than thrown, and the date keeps its
                        // previous value.
                        ManagerFactory.getInstance().getCrashlyticsLogger().log(CrashlyticsLogLevel.ERROR,
                                CalendarAnswerFragment.class.getName(), e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * @return A calendar object with time defaulted to midnight and date defaulted to tomorrow.
     */
    public Calendar initializeCalendarForTomorrow() {
        // Uses local time. Adding one day before zeroing the time fields gives the next day's
        // midnight; for example, any time today becomes 00:00:00.000 tomorrow.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    @Override
    protected int getAnswerLayout() {
        return R.layout.interview_date_answer;
    }

}
