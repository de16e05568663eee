/*
 * Implements CategoryDAOInterface on top of CategoryProvider, with every call going through the
 * Context's ContentResolver. Single-category operations address the URI built from the category
 * oid, and whole-table operations use CONTENT_URI. createCategory and toContentValues map between
 * cursor rows, entities and column values, and the category oid doubles as the row's _id.
 */
package com.norrino.consumer.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norrino.consumer.contentproviders.CategoryProvider;
import com.norrino.consumer.entity.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryDAO implements CategoryDAOInterface {

    private Context mContext;

    public CategoryDAO(Context context) {
        mContext = context;
    }

    @Override
    public List<Category> getAll() {
        List<Category> categories = new ArrayList<Category>();

        Cursor cursor = null;
        try {
            ContentResolver contentResolver = mContext.getContentResolver();
            cursor = contentResolver.query(CategoryProvider.CONTENT_URI,
                    CategoryProvider.DEFAULT_PROJECTION, null, null, "name ASC");

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    categories.add(createCategory(cursor));
                }
            }
            return categories;

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

    }

    @Override
    public Category getFromDB(long categoryOid) {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(CategoryProvider.buildCategoryURI(categoryOid),
                    CategoryProvider.DEFAULT_PROJECTION, null, null, null);

            Category category = null;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                category = createCategory(cursor);
            }
            return category;

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

    }

    @Override
    public void insert(Category category) {
        ContentResolver contentResolver = mContext.getContentResolver();
        // The oid is both in the URI and written as _id by toContentValues, so the local row id
        // equals the category oid.
        contentResolver.insert(CategoryProvider.buildCategoryURI(category.getCategoryOid()),
                toContentValues(category));
    }

    @Override
    public void update(Category category) {
        ContentResolver contentResolver = mContext.getContentResolver();
        contentResolver.update(CategoryProvider.buildCategoryURI(category.getCategoryOid()),
                toContentValues(category), null, null);
    }

    @Override
    public void delete(Category category) {
        ContentResolver contentResolver = mContext.getContentResolver();
        contentResolver.delete(CategoryProvider.buildCategoryURI(category.getCategoryOid()), null, null);
    }

    @Override
    public void deleteAll() {
        ContentResolver contentResolver = mContext.getContentResolver();
        // CONTENT_URI names the whole table rather than one oid, so every category row is deleted.
        contentResolver.delete(CategoryProvider.CONTENT_URI, null, null);
    }

    /**
     * Reads by position, so this order must match CategoryProvider.DEFAULT_PROJECTION; column 0
     * becomes the oid.
     */
    public Category createCategory(Cursor cursor) {

        Category category = new Category();

        category.setCategoryOid(cursor.getLong(0));
        category.setName(cursor.getString(1));
        // Exact match is stored as an integer; any positive value reads as true, matching the 1 or
        // 0 written below.
        category.setExactMatch(cursor.getInt(2) > 0);
        category.setImagePath(cursor.getString(3));
        category.setUrlName(cursor.getString(4));
        category.setCategoryDescriptor(cursor.getString(5));

        return category;
    }

    public ContentValues toContentValues(Category category) {
        ContentValues values = new ContentValues();

        values.put("_id", category.getCategoryOid());
        values.put("NAME", category.getName());
        values.put("EXACT_MATCH", category.isExactMatch() ? 1 : 0);
        values.put("IMAGE_PATH", category.getImagePath());
        values.put("URL_NAME", category.getUrlName());
        values.put("CATEGORY_DESCRIPTOR", category.getCategoryDescriptor());

        return values;
    }

}
