/*
 * Flattens a list of named objects into adapter rows and inserts a section header row wherever the
 * concrete class of consecutive items changes, so a mixed list of categories and tasks shows as
 * grouped runs. Each header row displays the header text given to the constructor. Every row uses
 * the same layout, and a ViewHolder kept in the view's tag is reused when a row view is recycled.
 * Each row is given a view type from the ItemTypes ordinals, and section headers are the only
 * listed case reported as disabled.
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

public class CombinedCategoryTaskListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
    private final String mHeaderText;

    public enum ItemTypes {
        Category,
        Task,
        Section
    }

    private class SectionHeader {
        public SectionHeader() {
        }
    }

    protected class ViewHolder {
		public TextView name;
		public TextView description;
        public CheckableConstraintLayout card;
	}

    private List<? extends NamedObject> mCategories;
    private List<Object> allEntries;

    /**
     * Compares each item's simple class name to the previous run's name, case-insensitively. For
     * example, [Category, Category, CategoryChild, Category] becomes [Category, Category, header,
     * CategoryChild, header, Category]. No header goes before the first run, and a run that
     * returns later gets a fresh header. Null or empty input gives an empty row list.
     */
    private void resetAllEntries() {
        if ( mCategories == null || mCategories.isEmpty()) {
            allEntries = new ArrayList<Object>();
        } else {
            allEntries = new ArrayList<Object>(mCategories.size());
            String currentType = mCategories.get(0).getClass().getSimpleName();
            for (int i = 0; i < mCategories.size();i++) {
                if (!mCategories.get(i).getClass().getSimpleName().equalsIgnoreCase(currentType)) {
                    currentType = mCategories.get(i).getClass().getSimpleName();
                    this.allEntries.add(new SectionHeader());
                }
                this.allEntries.add(mCategories.get(i));
            }
        }
        notifyDataSetChanged();
    }


	/**
	 * The entry list is built once from the list reference passed in, so resetAllEntries must run
	 * after mCategories is assigned.
	 */
	public CombinedCategoryTaskListAdapter(final Context context, final String headerResourceText, final List<? extends NamedObject> categories ) {
		mHeaderText = headerResourceText;
		mInflater = LayoutInflater.from(context);
		mCategories = categories;
        resetAllEntries();
	}


    @Override
    public boolean isEmpty() {
        return allEntries.isEmpty();
    }

    @Override
    public int getCount() {
        return allEntries.size();
    }


    /**
     * Only String, Category, CategorySearchResult and CategoryChild rows are enabled, so section
     * headers and any other types cannot be clicked.
     */
    @Override
	public boolean isEnabled(int position) {
		Object item = getItem(position);

        return String.class.isAssignableFrom(item.getClass()) ||
                Category.class.isAssignableFrom(item.getClass())||
                CategorySearchResult.class.isAssignableFrom(item.getClass()) ||
                CategoryChild.class.isAssignableFrom(item.getClass());
    }

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Returns three, which covers every ordinal that getItemViewType can return.
	 */
	@Override
	public int getViewTypeCount() {
		return ItemTypes.values().length;
	}

	/**
	 * CategorySearchResult shares the Category view type, and anything that is neither a category
	 * nor a header counts as a Task.
	 */
	@Override
	public int getItemViewType(int position) {
		Object item = getItem(position);
		if (Category.class.isAssignableFrom(item.getClass()) || CategorySearchResult.class.isAssignableFrom(item.getClass())) {
            return ItemTypes.Category.ordinal();
        } else if ( item instanceof SectionHeader) {
            return ItemTypes.Section.ordinal();
        } else {
            return ItemTypes.Task.ordinal();
        }
	}


	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public Object getItem(int position) {
		return allEntries.get(position);
	}

	/**
	 * The id is the row position, which changes whenever headers shift rows, in line with
	 * hasStableIds returning false.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if ( convertView == null ) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.row_category_selection, null);
			holder.card = convertView.findViewById(R.id.single_card);
			holder.name =  convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else  {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Named objects show their name, section headers show the shared header text, and anything
		// else shows its string form.
		Object item = getItem(position);
		String name = item instanceof NamedObject ? ((NamedObject) item).getName()
				: item instanceof SectionHeader ? mHeaderText : String.valueOf(item);
		holder.name.setText(name);
		return convertView;
	}

}
