/*
 * Backs a ListView with a list of named objects, inserting a divider row wherever the runtime
 * class changes between neighbours. resetAllEntries builds allEntries once, from the constructor.
 * getItemViewType sorts each entry into one of three ItemTypes by class, and getView inflates or
 * reuses the row for that type and fills the name. For task rows it also fills a description with
 * line-break tags removed. isEnabled makes only String, category, search-result and child entries
 * clickable.
 */
package com.norrino.consumer.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.CategoryChild;
import com.norrino.consumer.entity.CategorySearchResult;
import com.norrino.consumer.entity.NamedObject;
import com.norrino.consumer.utility.CheckableConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class CombinedCategoryTaskListAdapterBD extends BaseAdapter {
    /**
     * Ordinals serve as view-type codes and getViewTypeCount returns the constant count, so every
     * code stays below that count, as ListView requires.
     */
    public enum ItemTypes {
        Category,
        Task,
        Section
    }

    private final String mHeaderText;
    private LayoutInflater mInflater;
    private List<? extends NamedObject> mCategories;
    private List<Object> allEntries;

    public CombinedCategoryTaskListAdapterBD(Context context, String headerText, List<? extends NamedObject> listItems) {
        mHeaderText = headerText;
        mInflater = LayoutInflater.from(context);
        mCategories = listItems;
        resetAllEntries();
    }

    private void resetAllEntries() {
        // Simple class names are compared case-insensitively with the previous run, so a header
        // goes before each change of class but never before the first item: Category, Category,
        // CategoryChild, Category gives Category, Category, header, CategoryChild, header,
        // Category.
        if (mCategories != null && mCategories.isEmpty() == false) {
            allEntries = new ArrayList<>(mCategories.size());
            String type = mCategories.get(0).getClass().getSimpleName();
            for (int i = 0; i < mCategories.size(); ++i) {
                if (mCategories.get(i).getClass().getSimpleName().equalsIgnoreCase(type) == false) {
                    type = mCategories.get(i).getClass().getSimpleName();
                    allEntries.add(new SectionHeader()); // add a section header
                }
                allEntries.add(mCategories.get(i));
            }
        } else {
            allEntries = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False makes ListView consult isEnabled row by row, so divider rows are not selectable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // only mark clickable types as enabled
        Object item = getItem(position);
        if (String.class.isAssignableFrom(item.getClass())
                || Category.class.isAssignableFrom(item.getClass())
                || CategorySearchResult.class.isAssignableFrom(item.getClass())
                || CategoryChild.class.isAssignableFrom(item.getClass())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        return allEntries.isEmpty();
    }

    @Override
    public int getCount() {
        return allEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return allEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return ItemTypes.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Category and CategorySearchResult share the category layout and SectionHeader is a
        // divider; anything else is a Task row, which getView binds as a CategoryChild.
        Object item = getItem(position);
        if (Category.class.isAssignableFrom(item.getClass())
                || CategorySearchResult.class.isAssignableFrom(item.getClass())) {
            return ItemTypes.Category.ordinal();
        }
        if (item instanceof SectionHeader) {
            return ItemTypes.Section.ordinal();
        }
        return ItemTypes.Task.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v;
        int type = getItemViewType(position);
        // Inflation happens only for fresh rows; ListView hands back recycled views of the same
        // view type, so the tagged ViewHolder matches the layout.
        if (convertView == null) {
            v = new ViewHolder();
            if (type == ItemTypes.Category.ordinal()) {
                convertView = mInflater.inflate(R.layout.row_category_search, null);
                v.name = (TextView) convertView.findViewById(android.R.id.text1);
            } else if (type == ItemTypes.Task.ordinal()) {
                convertView = mInflater.inflate(R.layout.test_cell_single_category_bd, null);
                v.card = (CheckableConstraintLayout) convertView.findViewById(R.id.single_card);
                v.name = (TextView) convertView.findViewById(android.R.id.text1);
                v.description = (TextView) convertView.findViewById(android.R.id.text2);
            } else if (type == ItemTypes.Section.ordinal()) {
                // Dividers return at once without a tag; a recycled divider skips the binding
                // through the Section check below.
                convertView = mInflater.inflate(R.layout.row_search_section_divider, parent, false);
                return convertView;
            }
            convertView.setTag(v);
        } else {
            v = (ViewHolder) convertView.getTag();
        }

        String name = "";
        Object item = getItem(position);
        if (type == ItemTypes.Category.ordinal()) {
            NamedObject category = (NamedObject) item;

            name = category.getName();
        } else if (type == ItemTypes.Task.ordinal()) {
            // Only the description passes through removeHtml; the name is shown as given.
            CategoryChild item_cc = (CategoryChild) item;
            name = item_cc.getName();
            String descrip = removeHtml(item_cc.getDescription());
            v.description.setText(descrip);
        } else if (type == ItemTypes.Section.ordinal()) {
            return convertView;
        }

        v.name.setText(name);

        return convertView;
    }

    private String removeHtml(String s) {
        // Removes only these three literal break spellings and leaves other tags in place; a null
        // description throws.
        return s.replaceAll("<br />", "").replaceAll("<br/>", "").replaceAll("<br>", "");
    }

    protected class ViewHolder {
        public CheckableConstraintLayout card;
        public TextView name;
        public TextView description;
    }

    /**
     * Data-free marker that getItemViewType recognises with instanceof.
     */
    private class SectionHeader {

        public SectionHeader() {
        }
    }
}
