/*
 * Shows a question's header and its answer options in a vertical list, where picking an option
 * stores it as the answer and sets the adapter's auto-forward flag. newInstance turns off the
 * continue control and stores the question adapter in the arguments. onCreateQuestionView reads
 * the adapter back, installs the single-answer indicator and caches the question ID that the
 * numeric registerAnswer needs.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.entity.SingleAnswerQuestionAnsweredIndicator;
import com.norrino.consumer.submitpath.fragments.AnswerRVAdapter;

/**
 * UI element to represent a single answer selection list for questions.
 *
 */
public class SingleSelectionAnswerListFragment extends QuestionFragment {
    private QuestionElementAdapter questionAdapter;
    /**
     * Cached in onCreateQuestionView and used as the first value of the answer stored by
     * registerAnswer(long, String).
     */
    private long questionID;

    /**
     * Empty public constructor needed so the platform can recreate the fragment; its state comes
     * from the arguments.
     */
    public SingleSelectionAnswerListFragment() {

    }

    /**
     * Factory method for this fragment with the Bundle that will be passed
     * over.
     *
     * @param questionAdapter adapter of the question to show
     * @return A new instance of this fragment.
     */
    public static SingleSelectionAnswerListFragment newInstance(
            QuestionElementAdapter questionAdapter) {

        SingleSelectionAnswerListFragment singleSelectionAnswerListFragment = new
                SingleSelectionAnswerListFragment();
        // Set before the adapter goes into the arguments, so the stored adapter already has the
        // continue control turned off.
        questionAdapter.setShowContinue(false);
        Bundle args = new Bundle();
        args.putSerializable("ARG_QUESTION_ADAPTER", questionAdapter);
        singleSelectionAnswerListFragment.setArguments(args);
        return singleSelectionAnswerListFragment;
    }

    @Override
    protected void onCreateQuestionView(LayoutInflater inflater,
                                        View questionView,
                                        Bundle savedInstanceState) {
        RecyclerView answerListView =
                (RecyclerView) questionView.findViewById(R.id.list);
        this.questionAdapter = getQuestionElementAdapter();
        this.questionAdapter.setQuestionAnsweredIndicator(new SingleAnswerQuestionAnsweredIndicator());
        this.questionID = this.questionAdapter.getQuestion().getQuestionID();
        AnswerRVAdapter answerRVAdapter =
                new AnswerRVAdapter(questionAdapter, getContext(), this, true);
        TextView header = (TextView) questionView.findViewById(R.id.header);
        String screenText = questionAdapter.getQuestion().getScreenText();
        // Null screen text becomes an empty header, and surrounding whitespace is trimmed, so "
        // Pick one \n" shows as "Pick one".
        screenText = screenText == null ? "" : screenText.trim();
        header.setText(screenText);
        header.setTypeface(ResourcesCompat.getFont(getContext(), R.font.national_2_bold));
        header.setLineSpacing(0,
                ResourcesCompat.getFloat(getResources(), R.dimen.line_multiplier));
        answerListView.setLayoutManager(new LinearLayoutManager(getContext()));
        answerListView.setAdapter(answerRVAdapter);
    }

    /**
     * Stores the selected answer for this question and moves on automatically.
     * @param answerId id of the selected answer
     * @param screenText text of the selected answer
     */
    @Override
    public void registerAnswer(long answerId, String screenText) {
        // Auto-forward is set before the answer is stored. The answer pairs the cached question ID
        // with the answer ID as text, so question 7 and answer 42 give ("7", "42").
        this.questionAdapter.setAutoForward(true);
        this.questionAdapter.setSelectedAnswers(new QuestionAnswer(
                String.valueOf(this.questionID),
                String.valueOf(answerId)));
    }

    @Override
    public void registerAnswer(String answerId, String screenText) {
        // Unlike the numeric overload, this one stores the given answer ID and its text as they
        // are, without the question ID.
        this.questionAdapter.setAutoForward(true);
        this.questionAdapter.setSelectedAnswers(new QuestionAnswer(
                answerId, screenText));
    }

    @Override
    protected int getAnswerLayout() {
        return R.layout.fragment_single_selection;
    }
}
