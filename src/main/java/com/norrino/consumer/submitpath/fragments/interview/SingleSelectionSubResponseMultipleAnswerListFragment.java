/*
 * Shows a question whose options arrive as group headings, each followed by its own checkbox
 * options, in an expandable list. Only one group can be chosen, and any number of that group's
 * checkboxes can be ticked. onCreateQuestionView splits the flat option list into groups and child
 * lists and hands both to the answered indicator and the list adapter. It then installs click and
 * collapse listeners, which flip checked flags on the answer elements themselves and keep the
 * chosen group expanded. After each change the listeners rebuild the adapter's selected answers
 * from the chosen group and its ticked children.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.RadioGroupAnswerListAdapter;
import com.norrino.consumer.entity.AnswerElement;
import com.norrino.consumer.entity.BaseAnswerElement;
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.entity.RadioGroupCheckboxAnsweredIndicator;
import com.norrino.consumer.entity.SitePresentationType;

import java.util.ArrayList;
import java.util.List;

/**
 * UI element to represent a multiple answer selection list for questions
 * having SitePresentationType.RADIO_GROUP_CHECK_BOX answers.
 *
 */
public class SingleSelectionSubResponseMultipleAnswerListFragment extends QuestionFragment {

    /**
     * Empty public constructor needed for platform recreation; the question adapter comes from the
     * arguments.
     */
    public SingleSelectionSubResponseMultipleAnswerListFragment() {

    }

    /**
     * Factory method for this fragment with the arguments that will be passed
     * over.
     *
     * @param questionAdapter adapter of the question to show
     * @return A new instance of this fragment.
     */
    public static SingleSelectionSubResponseMultipleAnswerListFragment newInstance(
            QuestionElementAdapter questionAdapter) {

        SingleSelectionSubResponseMultipleAnswerListFragment
                singleSelectionSubResponseMultipleAnswerListFragment = new
                SingleSelectionSubResponseMultipleAnswerListFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_QUESTION_ADAPTER", questionAdapter);
        singleSelectionSubResponseMultipleAnswerListFragment.setArguments(args);
        return singleSelectionSubResponseMultipleAnswerListFragment;
    }

    @Override
    protected void onCreateQuestionView(LayoutInflater inflater,
                                        View questionView,
                                        Bundle savedInstanceState) {
        final ExpandableListView answerListView =
                (ExpandableListView) questionView.findViewById(android.R.id.list);

        List<BaseAnswerElement> answerOptions = questionElementAdapter.getQuestion().getAnswerElements();
        final List<BaseAnswerElement> parentResponses = new ArrayList<>(); // headings
        final List<List<BaseAnswerElement>> childResponses = new ArrayList<>(); // list of child responses
        // Stays null until the first heading, so checkbox options listed before any heading are
        // dropped. Each later heading closes the previous child list and opens a new one.
        List<BaseAnswerElement> childResponseList = null;
        int checkedParentAnswerIndex = -1;

        // Options [G1, a, b, G2, c] give parents [G1, G2] and children [[a, b], [c]]; options of
        // any other presentation type are ignored.
        for (BaseAnswerElement answerOption : answerOptions) {
            if (answerOption.getSitePresentationType().equals(SitePresentationType.RADIO_GROUP_CHECK_BOX)) {

                if (childResponseList != null) {
                    childResponses.add(childResponseList);
                    childResponseList = new ArrayList<>();
                } else
                    childResponseList = new ArrayList<>();
                parentResponses.add(answerOption);

                if (answerOption.isChecked()) {
                    // Set to the count after adding, which is one more than the heading's index in
                    // parentResponses: the third heading gives 3. This lines up with list
                    // positions where the group handler treats position 0 as the heading. If
                    // several headings are checked, the last one wins.
                    checkedParentAnswerIndex = parentResponses.size();
                }
            } else if (answerOption.getSitePresentationType().equals(SitePresentationType.RADIO_CHECK_BOX)) {
                if (childResponseList != null)
                    childResponseList.add(answerOption);
            }
        } // end of for loop

        // Adds the child list of the last heading, which the loop never closes; with no heading at
        // all, this adds null.
        childResponses.add(childResponseList);

        questionElementAdapter.setQuestionAnsweredIndicator(new RadioGroupCheckboxAnsweredIndicator(parentResponses, childResponses));
        answerListView.setAdapter(new RadioGroupAnswerListAdapter(
                questionElementAdapter.getQuestion().getScreenText(),
                parentResponses,
                childResponses,
                R.layout.interview_radio_group_checkbox_answer,
                R.layout.interview_radio_checkbox_answer));

        // expand the checked group, if the question is already answered
        if (questionElementAdapter.isQuestionAnswered() && checkedParentAnswerIndex >= 0) {
            answerListView.expandGroup(checkedParentAnswerIndex);
        }

        answerListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View convertView, int groupPosition, int localChildPosition, long childPosition) {
                // The checked flag lives on the answer element, and the row's checkbox is set from
                // it so the view matches the model.
                AnswerElement selectedAnswer = (AnswerElement) parent.getExpandableListAdapter().getChild(groupPosition, localChildPosition);
                selectedAnswer.setChecked(!selectedAnswer.isChecked());

                CheckedTextView btnCkb = convertView.findViewById(R.id.checkboxAnswerText);
                btnCkb.setChecked(selectedAnswer.isChecked());
                convertView.invalidate();
                // Each toggle rebuilds the whole selection for this group; returning true marks
                // the click as handled.
                setSelectedRadioGroupCheckboxAnswers(parent, groupPosition, questionElementAdapter);
                return true;
            }
        });

        answerListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Uncheck all group and its child options except default text heading and selected option
                for (int group = 0; group < parent.getExpandableListAdapter().getGroupCount(); group++) {
                    // Position 0 is left alone. Every other group is unchecked before it is
                    // collapsed, because the collapse listener re-expands any group that is still
                    // checked.
                    if (group != groupPosition && group != 0) {
                        ((AnswerElement) parent.getExpandableListAdapter().getGroup(group)).setChecked(false);
                        parent.collapseGroup(group);
                        int childCount = parent.getExpandableListAdapter().getChildrenCount(group);
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            ((AnswerElement) parent.getExpandableListAdapter().getChild(group, childIndex)).setChecked(false);
                        }
                    }
                }
                // Save selected group answer choice
                if (groupPosition > 0) {
                    ((AnswerElement) parent.getExpandableListAdapter().getGroup(groupPosition)).setChecked(true);
                    // Reached only for positions above 0. The group is marked checked in both
                    // model and row view, then the selection is rebuilt from it.
                    parent.expandGroup(groupPosition);
                    Checkable groupSelection = ((Checkable) v);
                    groupSelection.setChecked(true);
                    v.invalidate();

                    setSelectedRadioGroupCheckboxAnswers(parent, groupPosition, questionElementAdapter);
                }
                // Returning true consumes the click, so the list never toggles the group itself
                // and a second tap leaves the chosen group open. A tap on position 0 clears every
                // chosen group but stores no new selection.
                return true;
            }
        });

        answerListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // a checked group stays expanded
                AnswerElement answer = (AnswerElement) answerListView.getExpandableListAdapter().getGroup(groupPosition);
                // Re-expanding here keeps the chosen group open; unchecked groups collapse
                // normally.
                if (answer.isChecked())
                    answerListView.expandGroup(groupPosition);
            }
        });
    }

    /**
     * Builds the full answer list for one group: the group's own answer first, then each checked
     * child in list order, all tagged with the question ID. The result replaces the adapter's
     * selection, so children a (checked), b, c (checked) give [group, a, c]. The group entry is
     * present even when no child is checked.
     */
    private void setSelectedRadioGroupCheckboxAnswers(ExpandableListView expandableListView
            , int selectedGroup, QuestionElementAdapter questionElementAdapter) {
        ArrayList<QuestionAnswer> answers = new ArrayList<>();

        AnswerElement answerResponse = ((AnswerElement) expandableListView.getExpandableListAdapter().getGroup(selectedGroup));
        answers.add(new QuestionAnswer(questionElementAdapter.getQuestion().getQuestionID(), answerResponse.getAnswerID()));
        for (int childIndex = 0; childIndex < expandableListView.getExpandableListAdapter().getChildrenCount(selectedGroup); childIndex++) {
            AnswerElement answerElement = (AnswerElement) expandableListView.getExpandableListAdapter().getChild(selectedGroup, childIndex);
            if (answerElement.isChecked())
                answers.add(new QuestionAnswer(questionElementAdapter.getQuestion().getQuestionID(), answerElement.getAnswerID()));
        }
        questionElementAdapter.setSelectedAnswers(answers);
    }

    @Override
    protected int getAnswerLayout() {
        return R.layout.interview_radio_group_checkbox_answer_list;
    }
}
