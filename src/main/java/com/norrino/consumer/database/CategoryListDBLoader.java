/*
 * Background loader that returns all stored categories sorted alphabetically by name.
 */
package com.norrino.consumer.database;

import android.content.Context;

import com.norrino.consumer.entity.Category;
import com.norrino.consumer.loader.AbstractEntityLoader;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import java.util.Comparator;
import java.util.List;

public class CategoryListDBLoader extends AbstractEntityLoader<List<Category>> {

    public CategoryListDBLoader(Context pContext) {
        super(pContext);
    }

    @Override
    public List<Category> loadInBackground() {
        // The categories the start-up sync (CategoryRequestRestLogic) stores in the app's Room database.
        List<Category> categories = ManagerFactory.getInstance().getDb().categoryDao().getAll();
        // Sorting happens in memory and in place, so the returned list must be mutable, and a null
        // name throws NullPointerException from Comparator.comparing.
        categories.sort(Comparator.comparing(Category::getName));
        return categories;
    }

}
