package com.norrino.consumer.database;

import android.content.Context;

import com.norrino.consumer.entity.Category;
import com.norrino.consumer.loader.AbstractEntityLoader;

import java.util.List;

public class CategoryListDBLoader extends AbstractEntityLoader<List<Category>> {

    public CategoryListDBLoader(Context pContext) {
        super(pContext);
    }

    /**
     * Runs off the main thread and returns every stored category sorted by name.
     */
    @Override
    public List<Category> loadInBackground() {
        List<Category> categories = new CategoryDAO(getContext()).getAll();
        return categories;
    }

}
