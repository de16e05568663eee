/*
 * Shows a mixed search result list in a RecyclerView in which each item is either a
 * CostGuideCategory or an ExpandedTask. getItemViewType picks the row kind from the item's class,
 * onCreateViewHolder inflates the matching row layout, and onBindViewHolder casts the item and
 * passes it to that holder's bindData. Each holder keeps the item it was bound to in a field that
 * its click listener reads at tap time, so Callbacks always receives the item the recycled row
 * currently shows.
 */
package com.norrino.consumer.costguide.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.costguide.model.categories.CostGuideCategory;
import com.norrino.consumer.costguide.model.task.ExpandedTask;

import java.util.List;

public class CostGuideSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CATEGORY_VIEW_TYPE = 0;
    private static final int TASK_VIEW_TYPE = 1;
    private final Callbacks callbacks;
    /**
     * Rows are read straight from this list by position; any object that is not a
     * CostGuideCategory is treated as an ExpandedTask.
     */
    private List<Object> items;

    public CostGuideSearchAdapter(List<Object> items, Callbacks callbacks) {
        this.items = items;
        this.callbacks = callbacks;
        // Stable ids come from getItemId, which shifts the category or task id left by one and
        // uses the low bit to keep the two kinds apart.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CATEGORY_VIEW_TYPE) {
            return new CategoryViewHolder(parent);
        } else {
            return new TaskViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == CATEGORY_VIEW_TYPE) {
            ((CategoryViewHolder)holder).bindData((CostGuideCategory)getItem(position));
        } else {
            ((TaskViewHolder)holder).bindData((ExpandedTask)getItem(position));
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // For example, category id 5 gives row id 10 and task id 5 gives row id 11, so a category
        // and a task sharing an id still get different row ids.
        return getItemViewType(position) == CATEGORY_VIEW_TYPE ? (((CostGuideCategory)getItem(position)).getId().longValue() << 1) : ((((ExpandedTask)getItem(position)).cgTask.id.longValue() << 1) | 1L);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        // Only the item's class decides the type; onBindViewHolder and getItemId cast on that
        // basis, so every non-category item must be an ExpandedTask.
        return getItem(position) instanceof CostGuideCategory ? CATEGORY_VIEW_TYPE : TASK_VIEW_TYPE;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView = itemView.findViewById(R.id.tv_title);
        final TextView subtitleTextView = itemView.findViewById(R.id.tv_subtitle);
        CostGuideCategory costGuideCategory;

        CategoryViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cost_guide_search_category_item, parent, false));
            // The listener is set once per holder and reads the field when tapped, so after
            // recycling it reports the category most recently bound.
            itemView.setOnClickListener(view -> callbacks.onCategoryClicked(costGuideCategory));
        }

        public void bindData(CostGuideCategory costGuideCategory) {
            this.costGuideCategory = costGuideCategory;
            titleTextView.setText(costGuideCategory.getName());
            // The subtitle is the count in the shared report-count format followed by the fixed
            // text " cost reports".
            subtitleTextView.setText(CostGuideManager.REPORT_COUNT_FORMAT.format(costGuideCategory.getNumCostProfiles()) + " cost reports");
        }
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleTextView = itemView.findViewById(R.id.tv_cost_guide_search_item_title);
        public final TextView costTextView = itemView.findViewById(R.id.tv_cost_guide_search_item_cost);
        public final TextView dollarSignTextView = itemView.findViewById(R.id.tv_cost_guide_search_item_dollar_sign);
        public ExpandedTask expandedTask;

        public TaskViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cost_guide_search_task_item, parent, false));
            itemView.setOnClickListener(v -> callbacks.onTaskClicked(expandedTask));
        }

        public void bindData(ExpandedTask expandedTask) {
            this.expandedTask = expandedTask;
            this.titleTextView.setText(expandedTask.cgTask.name);
            // Cost and sign are hidden when the task has no average cost; the text is only set
            // when one exists, so any old text left on a recycled row stays hidden.
            this.costTextView.setVisibility(expandedTask.costData.getAvgCost() == null ? View.GONE : View.VISIBLE);
            // The cost is formatted without its dollar sign, which the row shows beside it: the sign goes with the cost.
            this.dollarSignTextView.setVisibility(costTextView.getVisibility());
            if (expandedTask.costData.getAvgCost() != null)
                this.costTextView.setText(CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(expandedTask.costData.getAvgCost()));
        }
    }

    /**
     * Each method receives the item bound to the tapped row.
     */
    public interface Callbacks {
        void onCategoryClicked(CostGuideCategory category);
        void onTaskClicked(ExpandedTask expandedTask);
    }
}
