/*
 * Shows a question's header text and its answer options in a vertical list, and records a
 * multiple-answer selection in which tapping an option toggles it. newInstance stores the question
 * adapter in the fragment arguments. onCreateQuestionView reads the adapter back, installs the
 * multiple-answer indicator and wires the list. registerAnswer then edits that adapter's selected
 * answers, each keyed by the question ID and the answer ID joined with an underscore.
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
import com.norrino.consumer.entity.MultipleAnswerQuestionAnsweredIndicator;
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.submitpath.fragments.AnswerRVAdapter;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * UI element to represent a multiple answer selection list for questions.
 *
 */
public class MultipleSelectionAnswerListFragment extends QuestionFragment {

    /**
     * Set in onCreateQuestionView and dereferenced by registerAnswer, so answers can only be
     * registered after the view has been created.
     */
    private QuestionElementAdapter questionAdapter;

    /**
     * Left empty because the platform recreates fragments through a public no-argument
     * constructor; state travels in the arguments Bundle instead.
     */
    public MultipleSelectionAnswerListFragment() {

    }

    /**
     * Factory method for this fragment with the questionAdapter that will be
     * passed over.
     *
     * @param questionAdapter adapter of the question to show
     * @return A new instance of this fragment.
     */
    public static MultipleSelectionAnswerListFragment newInstance(
            QuestionElementAdapter questionAdapter) {

        MultipleSelectionAnswerListFragment multipleSelectionAnswerListFragment = new MultipleSelectionAnswerListFragment();
        Bundle args = new Bundle();
        // Fragment arguments are kept when the fragment is recreated, so the question adapter is
        // still available after a restore.
        args.putSerializable("ARG_QUESTION_ADAPTER", questionAdapter);
        multipleSelectionAnswerListFragment.setArguments(args);
        return multipleSelectionAnswerListFragment;
    }

    @Override
    protected void onCreateQuestionView(LayoutInflater inflater,
                                        View questionView,
                                        Bundle savedInstanceState) {
        RecyclerView answerListView =
                (RecyclerView) questionView.findViewById(R.id.list);
        // Keeps the adapter from the arguments in a field so registerAnswer can edit its selection
        // later; the indicator is set on this same object.
        this.questionAdapter = getQuestionElementAdapter();
        this.questionAdapter.setQuestionAnsweredIndicator(new MultipleAnswerQuestionAnsweredIndicator());
        AnswerRVAdapter answerRVAdapter =
                new AnswerRVAdapter(questionAdapter, getContext(), this, false);
        TextView header = (TextView) questionView.findViewById(R.id.header);
        header.setText(questionAdapter.getQuestion().getScreenText());
        header.setTypeface(ResourcesCompat.getFont(getContext(), R.font.national_2_bold));
        header.setLineSpacing(0,
                ResourcesCompat.getFloat(getResources(), R.dimen.line_multiplier));
        answerListView.setLayoutManager(new LinearLayoutManager(getContext()));
        answerListView.setAdapter(answerRVAdapter);
    }

    @Override
    public void registerAnswer(long answerID, String answerText) {

        // An answer is identified by the question ID, an underscore and the answer ID, so question
        // 12 with answer 3 gives "12_3". A matching entry is removed; otherwise a new entry is
        // appended.
        if(this.questionAdapter.getSelectedAnswers() != null) {
            // a second selection of the same answer removes it
            for (ListIterator<QuestionAnswer> iterator = this.questionAdapter.getSelectedAnswers().listIterator(); iterator.hasNext(); ) {
                if (iterator.next().getQuestionId().equals(this.questionAdapter.getQuestion().getQuestionID() + "_" + answerID)) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the walk. The shortened list is then handed back to the setter, and
                    // the method returns after the first match.
                    iterator.remove();
                    this.questionAdapter.setSelectedAnswers(questionAdapter.getSelectedAnswers());
                    return;
                }
            }
            //created  a new QuestionAnswer with QuestionID and AnswerID
            QuestionAnswer newQuestionAnswer = new QuestionAnswer(this.questionAdapter.getQuestion().getQuestionID() + "_" + answerID, answerText);
            //Added existing questionAnswers
            ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();
            if(!this.questionAdapter.getSelectedAnswers().isEmpty()) {
                questionAnswers.addAll(this.questionAdapter.getSelectedAnswers());
            }
            questionAnswers.add(newQuestionAnswer);
            this.questionAdapter.setSelectedAnswers(questionAnswers);
        }else{
            //created  a new QuestionAnswer with QuestionID and AnswerID
            QuestionAnswer newQuestionAnswer = new QuestionAnswer(this.questionAdapter.getQuestion().getQuestionID() + "_" + answerID, answerText);
            // With no selection yet, the first tap starts a one-element list.
            ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();
            questionAnswers.add(newQuestionAnswer);
            this.questionAdapter.setSelectedAnswers(questionAnswers);
        }

    }

    @Override
    protected int getAnswerLayout() {

        return R.layout.fragment_multi_selection;
    }

}
