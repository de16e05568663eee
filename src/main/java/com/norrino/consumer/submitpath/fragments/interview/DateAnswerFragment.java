/*
 * Shows a date picker for a date-type interview question and stores the chosen date as three
 * separate answers, one each for year, month and day. Each answer's id is the question id plus a
 * _yyyy, _mm or _dd suffix. On view creation the fragment installs a
 * DateQuestionAnsweredIndicator, starts from tomorrow at midnight, and either rebuilds the date
 * from stored answers or stores tomorrow as the default. Every change in the picker rewrites all
 * three answers. On resume, it shows the host activity's continue button and divider after a short
 * delay.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.DateQuestionAnsweredIndicator;
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.consumer.entity.QuestionElementAdapter;

import java.util.Calendar;

public class DateAnswerFragment extends QuestionFragment {

    /**
     * No suffix ends with another, so the endsWith checks in setCalendarDateFromAnswers choose
     * exactly one branch per answer.
     */
    private static final String DAY_POSTFIX = "_dd";
    private static final String MONTH_POSTFIX = "_mm";
    private static final String YEAR_POSTFIX = "_yyyy";

    public static DateAnswerFragment newInstance(QuestionElementAdapter questionElementAdapter) {
        DateAnswerFragment answerFragment = new DateAnswerFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_QUESTION_ADAPTER", questionElementAdapter);
        answerFragment.setArguments(args);
        return answerFragment;
    }

    @Override
    protected void onCreateQuestionView(LayoutInflater inflater, View view,
                                        Bundle savedInstanceState) {
        TextView questionHeader = view.findViewById(R.id.tv_question_header);
        questionHeader.setTypeface(ResourcesCompat.getFont(
                questionHeader.getContext(), R.font.national_2_bold));
        questionHeader.setLineSpacing(0, ResourcesCompat.getFloat(getResources(),
                R.dimen.line_multiplier));
        questionElementAdapter.setQuestionAnsweredIndicator(new DateQuestionAnsweredIndicator());

        DatePicker datepicker = view.findViewById(R.id.date_picker);

        Calendar selectedDate = initializeCalendarForTomorrow();

        if(questionElementAdapter.isQuestionAnswered()) {
            setCalendarDateFromAnswers(selectedDate);
        } else {
            // The numeric id is concatenated with each suffix; for example, id 42 gives answers
            // 42_yyyy, 42_mm and 42_dd. The month is stored one-based.
            long questionId = questionElementAdapter.getQuestion().getQuestionID();
            questionElementAdapter.setSelectedAnswers(
                    new QuestionAnswer(questionId + YEAR_POSTFIX,
                            String.valueOf(selectedDate.get(Calendar.YEAR))),
                    new QuestionAnswer(questionId + MONTH_POSTFIX,
                            String.valueOf(selectedDate.get(Calendar.MONTH) + 1)),
                    new QuestionAnswer(questionId + DAY_POSTFIX,
                            String.valueOf(selectedDate.get(Calendar.DATE))));
        }

        datepicker.setMinDate(initializeCalendarForTomorrow().getTimeInMillis());

        // Dates before tomorrow at midnight are excluded by setMinDate above.
        datepicker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // Each change rebuilds all three answers from the picker's values; for example,
                // monthOfYear 11 is stored as "12" under the _mm id.
                QuestionAnswer dayAnswer = new QuestionAnswer(
                        questionElementAdapter.getQuestion().getQuestionID() + DAY_POSTFIX,
                        String.valueOf(dayOfMonth));
                QuestionAnswer monthAnswer = new QuestionAnswer(
                        questionElementAdapter.getQuestion().getQuestionID() + MONTH_POSTFIX,
                        String.valueOf(monthOfYear + 1));
                QuestionAnswer yearAnswer = new QuestionAnswer(
                        questionElementAdapter.getQuestion().getQuestionID() + YEAR_POSTFIX,
                        String.valueOf(year));
                // Uses the same year, month, day order as the default answers stored above.
                questionElementAdapter.setSelectedAnswers(yearAnswer, monthAnswer, dayAnswer);
            }
        });
    }

    private void setCalendarDateFromAnswers(Calendar selectedDate) {
        // Answers are not filtered by question, so any answer whose id ends in a suffix is
        // applied. Fields are set in list order, and any field without an answer keeps tomorrow's
        // value. A value that is not an integer throws NumberFormatException.
        for(QuestionAnswer answer: questionElementAdapter.getSelectedAnswers()) {
            String questionId = answer.getQuestionId();
            if(questionId.endsWith(DAY_POSTFIX)) {
                selectedDate.set(Calendar.DATE, Integer.parseInt(answer.getUserAnswer()));
            } else if(questionId.endsWith(MONTH_POSTFIX)) {
                // Stored months are one-based and Calendar months are zero-based, hence the -1; a
                // stored "12" becomes 11.
                selectedDate.set(Calendar.MONTH, Integer.parseInt(answer.getUserAnswer())-1);
            } else if(questionId.endsWith(YEAR_POSTFIX)) {
                selectedDate.set(Calendar.YEAR, Integer.parseInt(answer.getUserAnswer()));
            }
        }
    }

    /**
     * @return A calendar object with time defaulted to midnight and date defaulted to tomorrow.
     */
    private Calendar initializeCalendarForTomorrow() {
        // Uses local time. Adding one day before zeroing the time fields yields tomorrow at
        // 00:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including when the fragment is shown again after another screen.
        setControlsVisible(true);
    }

    @Override
    protected int getAnswerLayout() {
        return R.layout.interview_date_answer;
    }

    private void setControlsVisible(boolean visible) {
        if (visible) {
            // The runnable fires 400 ms later and checks getActivity first, because the fragment
            // may have been detached by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        // The divider may be missing from the host layout and is null-checked; the
                        // continue button is looked up and shown without a check.
                        View view = getActivity().findViewById(R.id.bottom_button_divider);
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        getActivity().findViewById(R.id.btn_continue).setVisibility(View.VISIBLE);
                    }
                }
            }, 400L);
        } else {
            View view = getActivity().findViewById(R.id.bottom_button_divider);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            getActivity().findViewById(R.id.btn_continue).setVisibility(View.GONE);
        }
    }
}
