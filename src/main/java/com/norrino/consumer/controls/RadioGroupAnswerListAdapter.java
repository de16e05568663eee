/*
 * An expandable list where group 0 is a header showing the question text and groups 1 to n are the
 * parent answers, shifted by one position. Children for group g come from the child answer list at
 * index g-1. Parent and child rows display each answer's screen text and checked state in a
 * CheckedTextView. The header and answer groups use separate group view types, so recycled views
 * never cross between the two layouts.
 */
package com.norrino.consumer.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.BaseAnswerElement;

import java.util.List;

public class RadioGroupAnswerListAdapter extends BaseExpandableListAdapter {

    private String mQuestionText;
    private List<BaseAnswerElement> mParentAnswers;
    /**
     * Parallel to mParentAnswers: index i holds the children of parent answer i, so it needs at
     * least as many entries as there are parents.
     */
    private List<List<BaseAnswerElement>> mChildAnswers;
    /**
     * Both layouts must contain a CheckedTextView with id checkboxAnswerText, because the row
     * methods look it up there.
     */
    private int mAnswerResourceID, mChildAnswerResourceID;


    private enum GroupViewTypes
    {
        HEADER,
        ANSWER_GROUP
    }

    public RadioGroupAnswerListAdapter(String question,
                                       List<BaseAnswerElement> parentAnswers,
                                       List<List<BaseAnswerElement>> childAnswers,
                                       int resource,
                                       int childResource)
    {
        this.mQuestionText = question;
        this.mParentAnswers = parentAnswers;
        this.mChildAnswers = childAnswers;
        this.mAnswerResourceID = resource;
        this.mChildAnswerResourceID = childResource;
    }

    @Override
    public int getGroupTypeCount()
    {
        return GroupViewTypes.values().length;
    }

    @Override
    public int getGroupType(int groupPosition)
    {
        if(groupPosition == 0)
        {
            return GroupViewTypes.HEADER.ordinal();
        }
        else
        {
            return GroupViewTypes.ANSWER_GROUP.ordinal();
        }

    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    @Override
    public int getGroupCount()
    {
        // One extra group for the header; three parent answers give four groups.
        return mParentAnswers.size()+ 1;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // The header has no children. Group 2 reads mChildAnswers.get(1).
        if(groupPosition == 0) return 0;
        else return mChildAnswers.get(groupPosition-1).size();
    }


    @Override
    public Object getGroup(int groupPosition)
    {
        if(groupPosition == 0) return mQuestionText;
        else return mParentAnswers.get(groupPosition-1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Never reached for group 0, which would use index -1, because the header reports zero
        // children.
        return mChildAnswers.get(groupPosition-1).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // The header's id is 0, so an answer whose ID is 0 would share that id. This matters
        // because hasStableIds returns true and the answer IDs stand in as row identity.
        if(groupPosition==0) return 0;
        else return  mParentAnswers.get(groupPosition-1).getAnswerID();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return mChildAnswers.get(groupPosition-1).get(childPosition).getAnswerID();
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        // The header is inflated fresh on every call and ignores convertView.
        if(groupPosition==0)
        {
            LayoutInflater inf = LayoutInflater.from(parent.getContext());
            View view = inf.inflate(R.layout.interview_question_header_cell, null);
            TextView questionHeader = view.findViewById(R.id.tv_question_header);
            questionHeader.setText(mQuestionText);
            return view;

        }
        else
        {
            BaseAnswerElement answer = mParentAnswers.get(groupPosition-1);
            // A recycled view is only rebound with new text and checked state. Setting both each
            // time keeps a reused row from showing another answer's state.
            if(convertView == null)
            {
                LayoutInflater inf =  LayoutInflater.from(parent.getContext());
                convertView = inf.inflate(mAnswerResourceID, null);
            }
            CheckedTextView answerText = convertView.findViewById(R.id.checkboxAnswerText);
            answerText.setText(answer.getScreenText());
            answerText.setChecked(answer.isChecked());
            return convertView;
        }
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BaseAnswerElement answer = mChildAnswers.get(groupPosition-1).get(childPosition);
        if(convertView == null)
        {
            LayoutInflater inf =  LayoutInflater.from(parent.getContext());
            convertView = inf.inflate(mChildAnswerResourceID, null);
        }
        CheckedTextView answerText = (CheckedTextView) convertView.findViewById(R.id.checkboxAnswerText);
        answerText.setText(answer.getScreenText());
        answerText.setChecked(answer.isChecked());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Only children under answer groups are selectable; the header has no children anyway.
        if(groupPosition > 0)return true;
        else return false;
    }
}
