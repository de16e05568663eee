/*
 * Fans one click out to a list of View.OnClickListener objects, calling each in list order with
 * the same view.
 */
package com.norrino.consumer.controls;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DelegatingViewOnClickListener implements View.OnClickListener {

    private List<View.OnClickListener> clickListeners = new ArrayList<>();

    public DelegatingViewOnClickListener() {
    }

    public DelegatingViewOnClickListener(List<View.OnClickListener> clickListeners) {
        // Keeps the caller's list itself, so later edits to that list change which listeners run.
        this.clickListeners = clickListeners;
    }

    public DelegatingViewOnClickListener(View.OnClickListener... clickListener) {
        // Adds into the default ArrayList created by the field initializer.
        Collections.addAll(getClickListeners(), clickListener);
    }

    public List<View.OnClickListener> getClickListeners() {
        return clickListeners;
    }

    public void setClickListeners(List<View.OnClickListener> clickListeners) {
        // Null empties the current list instead of storing null; a non-null argument replaces the
        // list reference.
        if (clickListeners == null) {
            getClickListeners().clear();
        } else {
            this.clickListeners = clickListeners;
        }
    }

    public void addClickListener(View.OnClickListener clickListener) {
        getClickListeners().add(clickListener);
    }

    @Override
    public void onClick(View v) {
        // A listener that throws stops the remaining ones from running.
        for (View.OnClickListener clickListener : getClickListeners()) {
            clickListener.onClick(v);
        }
    }
}
