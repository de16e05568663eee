/*
 * Feeds a ListView with one question header row followed by one row per answer. Position 0 is the
 * header: it is inflated from a fixed layout and shows the question's screen text. Positions 1 to
 * n map to answers.get(position - 1) and are inflated from the layout id the caller passes in. The
 * header is disabled, so only answer rows can be selected. Each answer's row id is its answer ID.
 */
package com.norrino.consumer.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.BaseAnswerElement;
import com.norrino.consumer.entity.BaseQuestionElement;

import java.util.List;

public class AnswerListAdapter extends BaseAdapter {


    private enum ViewTypes {
        HEADER, ANSWER;
    }

    protected int answerResourceId;
    protected List<BaseAnswerElement> answers;
    private final BaseQuestionElement question;

    public AnswerListAdapter(BaseQuestionElement question, List<BaseAnswerElement> answers,
            int answerResourceId) {
        this.question = question;
        this.answers = answers;
        this.answerResourceId = answerResourceId;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getCount() {
        // The extra row is the header, so an empty answer list still gives a count of 1 (header
        // only).
        return answers.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return "HEADER";
        }
        return answers.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        if (position == 0) {
            return 0;
        }
        // The answer ID becomes the row id, which is what hasStableIds() = true relies on.
        return answers.get(position - 1).getAnswerID();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ViewTypes.HEADER.ordinal();
        }
        return ViewTypes.ANSWER.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // create a header text view
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.interview_question_header_cell, null);

            TextView questionText = (TextView) view.findViewById(R.id.tvQuestionHeaderText);
            questionText.setText(question.getScreenText());

            return view;


        }
        BaseAnswerElement answer = answers.get(position - 1);
        View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        answerResourceId, null);

        // The caller-supplied answer layout must contain a CheckedTextView with id
        // checkboxAnswerText, or this cast fails or yields null.
        CheckedTextView answerText = (CheckedTextView) view.findViewById(R.id.checkboxAnswerText);
        answerText.setText(answer.getScreenText());

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return ViewTypes.values().length;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public boolean isEnabled(int position) {
        // Because areAllItemsEnabled() is false, the list asks here per row; only the header at 0
        // is not clickable.
        return position > 0;
    }


}
