/*
 * Makes a group of CheckedTextViews act as single-choice options. One instance is attached to each
 * view; clicking that view checks it in dark grey and unchecks every other group member in mid
 * grey.
 */
package com.norrino.consumer.controls;

import android.view.View;
import android.widget.CheckedTextView;

import com.norrino.consumer.R;

import java.util.List;
import java.util.Observable;

public class GroupedCheckedTextViewListener extends Observable implements View.OnClickListener {

    private CheckedTextView mTextView;
    private List<CheckedTextView> groupTextViews;

    public GroupedCheckedTextViewListener(CheckedTextView mTextView, List<CheckedTextView> groupTextViews) {
        this.mTextView = mTextView;
        this.groupTextViews = groupTextViews;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored, so each view needs its own instance bound to it.
        if (v.equals(mTextView)) {
            setAnswerChecked(mTextView);
            for (CheckedTextView item : groupTextViews) {
                // The group may contain mTextView itself; skipping it keeps it checked.
                if (!item.equals(mTextView)) {
                    setAnswerNotChecked(item);
                }
            }
        }
    }

    private void setAnswerChecked(CheckedTextView textView) {
        textView.setChecked(true);
        // Resources are always taken from mTextView, even when styling another member of the
        // group.
        textView.setTextColor(mTextView.getResources().getColor(R.color.haDarkGrey));
    }

    private void setAnswerNotChecked(CheckedTextView textView) {
        textView.setChecked(false);
        textView.setTextColor(mTextView.getResources().getColor(R.color.haMidGrey));
    }
}
