/*
 * Feeds a RecyclerView with one instruction row, then one row for each coverage category, then a
 * final "other project" row. The view type comes only from the row's position, while binding
 * checks whether the item is a CoverageCategory. Category rows and the other-project row share one
 * holder class and layout. A click reports the category bound to the holder, or reports
 * onOtherProjectChosen when no category is bound. The listener is held weakly, so the adapter does
 * not keep the activity reachable.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.favoritepros.model.EmcInfo;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RebookingChooseCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int INSTRUCTION = 0;
    private int CATEGORY = 1;
    private int OTHER_PROJECT = 2;

    /**
     * Stored, but only listItems is read for display and counts.
     */
    private final List<CoverageCategory> coverageCategories;
    /**
     * Index 0 is a marker string, indexes 1..n are the categories, and index n+1 is a second
     * marker; with three categories there are 5 items, and positions 1 to 3 are categories.
     */
    private final List<Object> listItems = new ArrayList<>();
    private final LayoutInflater inflater;
    private final WeakReference<RebookingCategoryChosenListener> listenerReference;

    public RebookingChooseCategoryAdapter(Context context, List<CoverageCategory> coverageCategories, WeakReference<RebookingCategoryChosenListener> listenerReference) {
        this.inflater = LayoutInflater.from(context);
        this.coverageCategories = coverageCategories;
        this.listenerReference = listenerReference;

        // The marker's text is never shown; only its position and the fact that it is not a
        // CoverageCategory matter.
        listItems.add("Instruction");
        listItems.addAll(coverageCategories);
        listItems.add("Other Project");

        // The ids are the positions, which stay valid because listItems never changes after
        // construction.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == INSTRUCTION) {
            final View view = inflater.inflate(R.layout.row_instruction, parent, false);
            return new InstructionViewHolder(view);
        } else if (viewType ==  CATEGORY || viewType == OTHER_PROJECT) {
            final View view = inflater.inflate(R.layout.row_category_list_category, parent, false);
            final CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
            categoryViewHolder.label = (TextView) view.findViewById(R.id.tv_category);
            categoryViewHolder.icon = (ImageView) view.findViewById(R.id.iv_icon);

            return categoryViewHolder;
        } else {
            // Cannot happen for codes from getItemViewType, which returns only the three types
            // above.
            throw new RuntimeException("no type that matches: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof InstructionViewHolder) {
            // nothing to bind for the instruction row
        } else if (viewHolder instanceof CategoryViewHolder) {
            final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            final Object listItem = getItem(position);
            // The trailing "Other Project" marker is a String, so it takes the else branch.
            if (listItem instanceof CoverageCategory) {
                final CoverageCategory coverageCategory = (CoverageCategory) listItem;
                // The gray icon is looked up in EmcInfo by the category's EMC oid.
                categoryViewHolder.icon.setImageDrawable(inflater.getContext().getResources().getDrawable(EmcInfo.get(coverageCategory.getEmcOid().intValue()).grayIconDrawableId));
                categoryViewHolder.label.setText(coverageCategory.getDescription());
                // Binding the category to the holder is what lets the click handler tell a
                // category row from the other-project row.
                categoryViewHolder.coverageCategory = coverageCategory;
            } else {
                categoryViewHolder.icon.setImageDrawable(inflater.getContext().getResources().getDrawable(R.drawable.orange_generic_project));
                categoryViewHolder.label.setText(R.string.other_project);
            }

            // Both row kinds show the image icon and hide the text icon.
            categoryViewHolder.icon.setVisibility(View.VISIBLE);
            categoryViewHolder.textIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty category list there are only two rows: position 0 is the instruction and
        // position 1 is the other-project row.
        if (position == 0) {
            return INSTRUCTION;
        } else if (position == listItems.size() - 1) {
            return OTHER_PROJECT;
        } else {
            return CATEGORY;
        }
    }

    protected class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CoverageCategory coverageCategory;
        public TextView label;
        public ImageView icon;
        public TextView textIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            textIcon = (TextView) itemView.findViewById(R.id.iv_text_icon);
            // Set once per holder; it reads coverageCategory at click time, so it acts on whatever
            // was bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is ignored when there is no reference or when the listener has
                    // already been garbage-collected.
                    if (listenerReference != null) {
                        final RebookingCategoryChosenListener listener = listenerReference.get();
                        if (listener != null) {
                            if (coverageCategory != null) {
                                listener.onCategoryChosen(coverageCategory);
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
        public InstructionViewHolder(View itemView) {
            super(itemView);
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
        return position;
    }

    /**
     * Implemented by the category activity to record the choice and navigate.
     */
    public interface RebookingCategoryChosenListener {
        void onCategoryChosen(CoverageCategory selectedCoverageCategory);

        void onOtherProjectChosen();
    }
}
