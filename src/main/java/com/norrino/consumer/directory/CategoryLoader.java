package com.norrino.consumer.directory;

import android.content.Context;

import com.norrino.consumer.database.CategoryDAO;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.loader.AbstractEntityLoader;
import com.norrino.consumer.services.CategoryRequestRestLogic;

public class CategoryLoader extends AbstractEntityLoader<Category> {

    private final long catId;

    public CategoryLoader(Context context, long catId) {
        super(context);
        this.catId = catId;
    }

    /**
     * The local database is tried first. Only on a miss does this run a blocking sync and read
     * again, and the result can still be null if the sync doesn't bring in this id.
     */
    @Override
    public Category loadInBackground() {

        // Try to load the category
        Category category = loadFromDb();
        if (category != null) {

            // We're good! Return it
            return category;
        }

        // Update the categories in the database
        CategoryRequestRestLogic.getInstance().doSync(getContext(), true);

        // Now check for the category once more!
        return loadFromDb();
    }

    private Category loadFromDb() {

        return new CategoryDAO(getContext()).getFromDB(this.catId);
    }

}
