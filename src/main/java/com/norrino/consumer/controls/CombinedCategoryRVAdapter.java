/*
 * Flattens a list of popular icon categories and a list of ordinary categories into one mixed item
 * list for a RecyclerView. When both lists are present, it inserts section-header markers and a
 * letter-badge row at the start of each initial-letter group. resetAllEntries builds the items
 * list once, from the constructor. getItemViewType maps each item's runtime class to one of four
 * int view types, onCreateViewHolder inflates the matching row, and onBindViewHolder fills the
 * text and picks an image icon or a letter badge. Taps on category rows go to a weakly held
 * CategoryChosenListener, so the adapter does not keep that listener alive.
 */
package com.norrino.consumer.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.submitpath.CategoryChosenListener;
import com.norrino.entities.IconCategory;
import com.norrino.entities.TextIconCategory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CombinedCategoryRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only at bind time; setShowIcon triggers no refresh, so a change shows up only on rows
     * bound afterwards.
     */
    private boolean mShowIcon = true;
    private LayoutInflater mInflater;
    private List<IconCategory> mPopularCategories;
    private List<Category> mCategories;
    /**
     * Rows in display order, mixing SectionHeader markers with category objects; getItemViewType
     * tells them apart purely by runtime class.
     */
    private List<Object> items;
    private ColorStateList colorStateList;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private int MAIN_HEADER = 0;
    private int SECTION_HEADER = 1;
    private int CATEGORY_HEADER = 2;
    private int CATEGORY = 3;

    /**
     * Both lists must be non-null because resetAllEntries calls isEmpty on each; items is filled
     * by addAll here, so later changes to these lists are not shown.
     */
    public CombinedCategoryRVAdapter(Context context, List<IconCategory> popularCategories, List<Category> categories, ColorStateList colorStateList, WeakReference<CategoryChosenListener> listener) {
        mInflater = LayoutInflater.from(context);
        this.mPopularCategories = popularCategories;
        this.mCategories = categories;
        this.colorStateList = colorStateList;
        mListener = listener;
        resetAllEntries();
    }

    private Object getItem(int index) {
        return items.get(index);
    }

    private void resetAllEntries() {
        // Four cases: with nothing, the list is empty; with categories only, one header precedes
        // all categories; with popular only, popular items appear with no header; with both,
        // popular items are followed by letter-grouped categories.
        if (mPopularCategories.isEmpty() && mCategories.isEmpty()) {
            items = new ArrayList<>();
        } else if (mPopularCategories.isEmpty()) {
            items = new ArrayList<>(mCategories.size() + 2);

            // add section header: Categories header
            items.add(new SectionHeader());

            // add items
            items.addAll(mCategories);
        } else if (mCategories.isEmpty()) {
            items = new ArrayList<>(mPopularCategories.size() + 2);

            // add items
            items.addAll(mPopularCategories);
        } else {
            items = new ArrayList<>();

            // add items
            items.addAll(mPopularCategories);

            // Seed that differs from any letter, so the first category opens a group unless its
            // lowercased initial is itself '&'.
            char lastDivider = '&';
            for (Category category : mCategories) {
                // add section header
                String name = category.getName();
                // Compares the first character after trimming and lowercasing; a name that is
                // blank after trimming throws here. Groups only form from neighbours, so for
                // "Apple", "avocado", "Bread" the result is header, badge 'a' for Apple, avocado,
                // header, badge 'b' for Bread.
                if (name.trim().toLowerCase(Locale.US).charAt(0) != lastDivider) {
                    // add section header
                    items.add(new SectionHeader());

                    // set last divider
                    lastDivider = name.trim().toLowerCase(Locale.US).charAt(0);
                    // add that fake category object
                    TextIconCategory textIconCategory = new TextIconCategory();
                    textIconCategory.setName(name);
                    textIconCategory.setCategoryOid(category.getCategoryOid());
                    textIconCategory.setTextIcon(lastDivider);
                    items.add(textIconCategory);
                } else {
                    items.add(category);
                }
            }
        }

        // Signals a full change, because no finer-grained insert or remove events are computed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Main-header rows reuse CategoryViewHolder without an image view; they bind through the
        // MainHeader branch, which only sets text.
        if (viewType == MAIN_HEADER) {
            View controlView = mInflater.inflate(R.layout.row_category_list_main_header, parent, false);
            CategoryViewHolder holder = new CategoryViewHolder(controlView);
            holder.v = (TextView) controlView.findViewById(android.R.id.text1);
            holder.icon = null;
            return holder;
        } else if (viewType == SECTION_HEADER) {
            View controlView = mInflater.inflate(R.layout.row_category_section_divider, parent, false);
            return new ViewHolderSectionHeader(controlView);
        } else if (viewType == CATEGORY_HEADER) {
            View controlView = mInflater.inflate(R.layout.row_category_section_divider, parent, false);
            return new ViewHolderSectionHeader(controlView);
        } else if (viewType == CATEGORY) {
            View controlView = mInflater.inflate(R.layout.row_category_list_category, parent, false);
            CategoryViewHolder holder = new CategoryViewHolder(controlView);
            holder.v = (TextView) controlView.findViewById(R.id.tv_category);
            holder.icon = (ImageView) controlView.findViewById(R.id.iv_icon);
            return holder;
        }

        // Reached only when getItemViewType returns a code outside the four constants.
        throw new RuntimeException("no type that matches: " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // most of the binding happens here, any clicks / etc... are handled in the ViewHolder itself
        String text = "";
        // Divider rows use ViewHolderSectionHeader and keep their inflated layout; only
        // CategoryViewHolder rows get text and icons.
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder cvh = (CategoryViewHolder) holder;
            // stash their current state in the viewholder
            Object state = getItem(position);
            // Stored so the click handler made in the holder's constructor reports the item
            // currently shown, even after the holder is recycled.
            cvh.state = state;
            if (state instanceof String) {
                text = (String) state;
            } else if (state instanceof MainHeader) {
                MainHeader header = (MainHeader) state;
                text = header.text;
            } else {
                // Any state that is not a String or MainHeader is cast to Category here, so
                // another class would throw ClassCastException.
                text = ((Category) state).getName();
                if (state instanceof IconCategory) {
                    // set icon
                    cvh.icon.setImageResource(((IconCategory) state).getIcon());
                    // INVISIBLE keeps the icon space reserved, so text stays aligned with rows
                    // that do show an icon.
                    if (isShowIcon()) {
                        cvh.icon.setVisibility(View.VISIBLE);
                        cvh.textIcon.setVisibility(View.INVISIBLE);
                    } else {
                        cvh.icon.setVisibility(View.INVISIBLE);
                        cvh.textIcon.setVisibility(View.INVISIBLE);
                    }
                } else if (state instanceof TextIconCategory) {
                    // Every branch sets both icon views' visibility, because a recycled holder
                    // keeps whatever the previous item left.
                    cvh.icon.setVisibility(View.INVISIBLE);
                    cvh.textIcon.setText(String.valueOf(((TextIconCategory) state).getTextIcon()));
                    cvh.textIcon.setAllCaps(true);
                    cvh.textIcon.setVisibility(View.VISIBLE);
                } else {
                    cvh.icon.setVisibility(View.INVISIBLE);
                    cvh.textIcon.setVisibility(View.INVISIBLE);
                }
            }
            cvh.v.setText(text);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof MainHeader) {
            return MAIN_HEADER;
        } else if (items.get(position) instanceof SectionHeader) {
            return SECTION_HEADER;
        } else if (Category.class.isAssignableFrom(getItem(position).getClass())) {
            return CATEGORY;
        } else {
            return CATEGORY_HEADER;
        }
    }

    /**
     * should this adapter display icons
     */
    public boolean isShowIcon() {
        return mShowIcon;
    }

    /**
     * turn icons on and off
     */
    public void setShowIcon(boolean showIcon) {
        mShowIcon = showIcon;
    }

    /**
     * Inner class so its constructor can read colorStateList and its click handler can read
     * mListener from the adapter.
     */
    protected class CategoryViewHolder extends RecyclerView.ViewHolder {
        public Object state;
        public ImageView icon;
        public TextView v;
        public TextView textIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            if (colorStateList != null) {
                itemView.setBackgroundTintList(colorStateList);
            }
            textIcon = (TextView) itemView.findViewById(R.id.iv_text_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped when the reference or its target is null, or when the
                    // row's state is not a Category.
                    if (mListener != null) {
                        CategoryChosenListener listener = mListener.get();
                        if (listener != null && state instanceof Category) {
                            listener.onCategoryChosen((Category) state);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows shift and do not follow an item.
        return position;
    }


    public class MainHeader {
        public String text;

        public MainHeader(String text) {
            this.text = text;
        }

    }

    public class SectionHeader {

    }

    protected class ViewHolderSectionHeader extends RecyclerView.ViewHolder {

        public ViewHolderSectionHeader(View itemView) {
            super(itemView);
        }
    }

    /**
     * Held weakly and may itself be null, which the click handler checks.
     */
    private WeakReference<CategoryChosenListener> mListener;
}
