/*
 * Shows a mixed list in a RecyclerView. A non-empty String becomes a header with a read-more
 * button, an ExpandedTask becomes a project card with its name and average cost, and anything else
 * becomes a spacer. getItemViewType and getItemId classify items with the same tests, and
 * onCreateViewHolder and onBindViewHolder depend on that classification. Clicks reach the owner
 * through Callbacks. update swaps the whole list and redraws every row.
 */
package com.norrino.consumer.costguide.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.costguide.model.task.CostGuideTask;
import com.norrino.consumer.costguide.model.task.ExpandedTask;

import java.util.List;

public class CostGuideProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_VIEW_TYPE = 0;
    private static final int PROJECT_VIEW_TYPE = 1;
    private static final int SPACE_VIEW_TYPE = 2;

    private final Callbacks callbacks;

    public interface Callbacks {
        void onReadMoreClicked();

        void onRelatedTaskClicked(CostGuideTask costGuideTask);
    }

    /**
     * Any mix of String, ExpandedTask and other objects. The list is replaced wholesale by update.
     */
    private List<Object> items;
    private String averageText;

    // region Constructor

    CostGuideProjectAdapter(List<Object> items, String averageText, Callbacks callbacks) {
        this.items = items;
        this.averageText = averageText;
        this.callbacks = callbacks;
        // Stable ids come from getItemId, which gives every non-empty String header the same id,
        // 0.
        setHasStableIds(true);
    }

    // endregion

    // region ViewHolder

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView readMoreButton;

        HeaderViewHolder(ViewGroup parentView) {
            super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.cost_guide_related_projects_header, parentView, false));
            readMoreButton = itemView.findViewById(R.id.tv_read_more_button);
            // The lambda reads callbacks from the enclosing adapter at click time, which is why
            // the holder is an inner class.
            readMoreButton.setOnClickListener(view -> callbacks.onReadMoreClicked());
        }
    }

    public class SpaceViewHolder extends RecyclerView.ViewHolder {
        SpaceViewHolder(ViewGroup parentView) {
            super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.cost_guide_related_projects_spacer, parentView, false));
        }
    }

    // endregion

    // region RecyclerView.Adapter

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return new HeaderViewHolder(parentView);
        } else if (viewType == PROJECT_VIEW_TYPE) {
            return new CostGuideProjectCardViewHolder(parentView);
        } else if (viewType == SPACE_VIEW_TYPE) {
            return new SpaceViewHolder(parentView);
        }

        // getItemViewType only ever returns 0, 1 or 2, so this line is not reached for types it
        // produces.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header and spacer rows need no binding here; the header's click listener is set once,
        // when its holder is created.
        if (getItemViewType(position) == PROJECT_VIEW_TYPE) {
            CostGuideProjectCardViewHolder taskHolder = (CostGuideProjectCardViewHolder) holder;
            final ExpandedTask expandedTask = (ExpandedTask) getItem(position);

            taskHolder.setTask(expandedTask.cgTask);
            taskHolder.getTitleTextView().setText(expandedTask.cgTask.name);
            // The image is hidden and its drawable cleared, so a recycled holder keeps no earlier
            // picture.
            taskHolder.getTaskImageView().setVisibility(View.GONE);
            // The average cost is formatted without a dollar sign, and the label beside it is the
            // averageText given to the constructor.
            taskHolder.getCostTextView().setText(CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(expandedTask.costData.getAvgCost()));
            taskHolder.getAverageLabelTextView().setText(averageText);
            taskHolder.getTaskImageView().setImageDrawable(null);
            // The listener captures this row's task and replaces any listener left from the
            // holder's earlier use.
            taskHolder.getWhiteBox().setOnClickListener(view -> callbacks.onRelatedTaskClicked(expandedTask.cgTask));
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        Object object = getItem(position);

        // Header id is 0 and a task uses its task id. Any other item takes a negative id from its
        // position, so the spacer at index 4 gets id -5.
        if (object instanceof String && !TextUtils.isEmpty((String) object)) {
            return 0;
        } else if (object instanceof ExpandedTask) {
            // The task id is read through intValue and then widened to the long return type.
            return ((ExpandedTask) object).cgTask.id.intValue();
        } else {
            return -1L - position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);

        // Uses the same tests as getItemId, so a position's id and its view type always agree. An
        // empty String falls through to the spacer type.
        if (object instanceof String && !TextUtils.isEmpty((String) object)) {
            return HEADER_VIEW_TYPE;
        } else if (object instanceof ExpandedTask) {
            return PROJECT_VIEW_TYPE;
        } else {
            return SPACE_VIEW_TYPE;
        }
    }

    // endregion

    public void update(List<Object> items) {
        // notifyDataSetChanged rebinds every row, with no diff against the old list.
        this.items = items;
        notifyDataSetChanged();
    }

}
