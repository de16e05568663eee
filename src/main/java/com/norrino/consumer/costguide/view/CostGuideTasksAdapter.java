/*
 * Lists a category's tasks as cards between a header row and a footer row. The item list holds a
 * String header, ExpandedTask entries and an empty String footer; getItemViewType tells them apart
 * by class and by whether the String is empty, and onCreateViewHolder and onBindViewHolder follow
 * that choice. Task cards show the name, an optional average cost and an image that
 * CostGuideManager loads in the background, and a tap on the card's white box is reported through
 * Callbacks.
 */
package com.norrino.consumer.costguide.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.costguide.model.task.ExpandedTask;

import java.util.List;

public class CostGuideTasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int TASK_VIEW_TYPE = 1;
    private static final int FOOTER_VIEW_TYPE = 2;
    private final Callbacks callbacks;
    /**
     * Header and footer are recognised by their content, not by their position in this list.
     */
    private List<Object> items;

    CostGuideTasksAdapter(List<Object> items, Callbacks callbacks) {
        this.items = items;
        this.callbacks = callbacks;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return new HeaderViewHolder(parent);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            return new FooterViewHolder(parent);
        } else {
            return new ProjectViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows hold the empty string and use a FooterViewHolder, so only non-empty strings
        // are cast to HeaderViewHolder; the cast would fail for the footer.
        if (getItem(position) instanceof ExpandedTask) {
            ((ProjectViewHolder) holder).bindData((ExpandedTask) getItem(position));
        } else if (getItem(position) instanceof String) {
            String header = (String) getItem(position);
            if (!header.isEmpty())
                ((HeaderViewHolder) holder).headerTextView.setText(header);
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The empty string and any other String map to ids far below every task id, so they
        // never collide with a task's id.
        if ("".equals(getItem(position)))
            return Long.MIN_VALUE + FOOTER_VIEW_TYPE;
        else if (getItem(position) instanceof String)
            return Long.MIN_VALUE + HEADER_VIEW_TYPE;
        else
            return ((ExpandedTask) getItem(position)).cgTask.id.intValue();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a String is a task row.
        if ("".equals(getItem(position)))
            return FOOTER_VIEW_TYPE;
        return getItem(position) instanceof String ? HEADER_VIEW_TYPE : TASK_VIEW_TYPE;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by onBindViewHolder, which sets the header string on this view directly.
         */
        final TextView headerTextView = itemView.findViewById(R.id.tv_cost_guide_task_list_header);

        HeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cost_guide_tasks_header, parent, false));
        }
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        final View whiteBox = itemView.findViewById(R.id.white_box);
        final TextView titleTextView = itemView.findViewById(R.id.tv_title);
        final TextView costTextView = itemView.findViewById(R.id.tv_cost_value);
        final ImageView taskImageView = itemView.findViewById(R.id.iv_task);
        ExpandedTask expandedTask;

        ProjectViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cost_guide_project_card, parent, false));
        }

        void bindData(final ExpandedTask expandedTask) {
            this.expandedTask = expandedTask;
            this.titleTextView.setText(expandedTask.cgTask.name);
            // With no cost data the cost view is hidden and its text cleared, so a recycled card
            // does not keep the previous task's cost.
            this.costTextView.setVisibility(expandedTask.costData == null ? View.GONE : View.VISIBLE);
            this.costTextView.setText(expandedTask.costData == null ? "" : CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(expandedTask.costData.getAvgCost()));
            // Clearing the image first stops a recycled card from showing the previous task's
            // picture until the background load for this task sets it.
            taskImageView.setImageDrawable(null);
            CostGuideManager.getInstance().loadTaskBitmapInBackground(expandedTask.cgTask, taskImageView);
            // The listener is replaced on each bind and captures this call's task, so a tap
            // reports the task the card now shows.
            whiteBox.setOnClickListener(v -> callbacks.onViewProjectCostsClicked(expandedTask));
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cost_guide_tasks_footer, parent, false));
        }
    }

    /**
     * CostGuideTasksActivity implements this and opens the project cost screen for the tapped
     * task.
     */
    public interface Callbacks {
        void onViewProjectCostsClicked(ExpandedTask expandedTask);
    }
}
