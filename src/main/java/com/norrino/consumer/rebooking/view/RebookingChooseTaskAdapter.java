/*
 * Feeds a RecyclerView with one instruction row, then one row for each child task, then a final
 * "other project" row. The view type comes from the row's position. Binding checks whether the
 * item is a ChildTask. Task rows and the other-project row share one holder and layout, and each
 * holder inflates its own view. A click reports the task bound to the holder, or reports
 * onOtherProjectChosen when none is bound, to a weakly held listener.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.ChildTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RebookingChooseTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int INSTRUCTION = 0;
    private int TASK = 1;
    private int OTHER_PROJECT = 2;

    /**
     * Stored, but only listItems is read.
     */
    private final List<ChildTask> tasks;
    /**
     * Index 0 and the last index are marker strings, and the tasks sit between them; with two
     * tasks there are 4 items, and positions 1 and 2 are tasks.
     */
    private final List<Object> listItems = new ArrayList<>();
    private final LayoutInflater inflater;
    private final WeakReference<RebookingTaskChosenListener> listenerReference;

    public RebookingChooseTaskAdapter(Context context, List<ChildTask> tasks, WeakReference<RebookingTaskChosenListener> listenerReference) {
        this.inflater = LayoutInflater.from(context);
        this.tasks = tasks;
        this.listenerReference = listenerReference;

        listItems.add("Instruction");
        // addAll throws on a null list, so the category must supply a non-null child task list.
        listItems.addAll(tasks);
        listItems.add("Other Project");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == INSTRUCTION) {
            return new InstructionViewHolder(inflater, parent);
        } else if (viewType ==  TASK || viewType == OTHER_PROJECT) {
            return new TaskViewHolder(inflater, parent);
        } else {
            // Cannot happen for codes from getItemViewType.
            throw new RuntimeException("no type that matches: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof InstructionViewHolder) {
            // nothing to bind for the instruction row
        } else if (viewHolder instanceof TaskViewHolder) {
            final TaskViewHolder taskViewHolder = (TaskViewHolder) viewHolder;
            final Object listItem = getItem(position);
            if (listItem instanceof ChildTask) {
                final ChildTask task = (ChildTask) listItem;
                taskViewHolder.line1TextView.setText(task.getXmTaskName());
                // Only the first line is used, and the second is hidden for both row kinds.
                taskViewHolder.line2TextView.setVisibility(View.GONE);

                // The bound task is what the click handler uses to tell a task row from the
                // other-project row.
                taskViewHolder.task = task;
            } else {
                taskViewHolder.line1TextView.setText(R.string.other_project);
                taskViewHolder.line2TextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no tasks, position 1 is already the last index, so it becomes the other-project
        // row.
        if (position == 0) {
            return INSTRUCTION;
        } else if (position == listItems.size() - 1) {
            return OTHER_PROJECT;
        } else {
            return TASK;
        }
    }

    protected class TaskViewHolder extends RecyclerView.ViewHolder {

        public ChildTask task;
        public TextView line1TextView;
        public TextView line2TextView;

        public TaskViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.rebooking_row_task, parent, false));

            // The custom row layout is expected to use the platform's text1 and text2 ids.
            line1TextView = (TextView) itemView.findViewById(android.R.id.text1);
            line2TextView = (TextView) itemView.findViewById(android.R.id.text2);

            // Set once per holder and reads task at click time, so it follows the most recent
            // binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is ignored when there is no reference or when the listener has
                    // been collected.
                    if (listenerReference != null) {
                        final RebookingTaskChosenListener listener = listenerReference.get();
                        if (listener != null) {
                            if (task != null) {
                                listener.onTaskChosen(task);
                            } else {
                                listener.onOtherProjectChosen();
                            }
                        }
                    }
                }
            });
        }
    }

    protected class InstructionViewHolder extends RecyclerView.ViewHolder {

        public InstructionViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.row_instruction, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    private Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids equal the positions, and this adapter never calls setHasStableIds, so
        // RecyclerView does not treat them as stable.
        return position;
    }

    /**
     * Implemented by the task activity to store the choice and navigate.
     */
    public interface RebookingTaskChosenListener {
        void onTaskChosen(ChildTask task);

        void onOtherProjectChosen();
    }
}
