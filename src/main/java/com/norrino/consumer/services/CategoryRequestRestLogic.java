package com.norrino.consumer.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.CategoryList;
import com.norrino.consumer.persistence.dao.CategoryDAO;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.category.CategoryWebservice;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;
import com.norrino.library.webservice.WebserviceResultWrapper;

import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * Get the list of categories from the database or remote.
 */
public class CategoryRequestRestLogic {

    /**
     * 86400000 ms is 24 × 60 × 60 × 1000, so a non-forced sync goes to the remote at most once a
     * day.
     */
    public static final long RETRIEVAL_DELAY_MILLISECONDS = 86400000L; // 24 hrs
    private static CategoryRequestRestLogic ourInstance = new CategoryRequestRestLogic();

    /** Name of this class; used for logging */
    static final String tag = CategoryRequestRestLogic.class.getName();
    /** Shared preference key of the last retrieval time */
    final String LAST_RETRIEVED_KEY = "lastRetrievedTime";


    private CategoryRequestRestLogic() { }

    public static CategoryRequestRestLogic getInstance() {
        return ourInstance;
    }

    /**
     * Requests the list of categories from the web service if fire is true or
     * it is more than {@link #RETRIEVAL_DELAY_MILLISECONDS} milliseconds since the last request;
     * otherwise return the database results
     *
     * @param context The context required
     * @param fire    If true, get the category information from the remote regardless of the last load date
     * @return The result wrapper holding the category information, or an error result if the remote request failed.
     */
    public synchronized WebserviceResultWrapper<CategoryList> doSync(Context context, boolean fire) {

        SharedPreferences sp = context.getSharedPreferences("categoryList", Context.MODE_PRIVATE);
        // With no stored time the default 0 makes the difference larger than the delay, so the
        // first call always loads from the remote.
        long lastRetrievedTime = sp.getLong(LAST_RETRIEVED_KEY, 0L);
        long currentTime = System.currentTimeMillis();

        // The comparison is strict: exactly 24 hours after the last load still reads the database.
        if (fire || currentTime - lastRetrievedTime > RETRIEVAL_DELAY_MILLISECONDS) {
            try {
                CategoryList results = loadCategories(context, sp, currentTime);
                return new WebserviceResultWrapper<>(WebserviceResultWrapper.OK, null, results);
            } catch (Exception e) {
                Timber.w(e, "Error getting category information: %s", e.getMessage());
                return new WebserviceResultWrapper<>(WebserviceResultWrapper.UNKNOWN_ERROR, "Unknown Error", null);
            }
        }
        // The database path can still call the remote when the table is empty; an exception there
        // is not caught here.
        return new WebserviceResultWrapper<>(WebserviceResultWrapper.OK, null, fetchCategoriesFromDatabase(context, sp, currentTime));

    }

    /**
     * Loads the active category information from the remote and inserts it into the
     * database
     *
     * @param context     The context required
     * @param sp          The shared preferences object
     * @param currentTime The current time
     * @return The loaded category information
     */
    private CategoryList loadCategories(Context context, SharedPreferences sp, long currentTime) {


        CategoryDAO categoryDAO = ManagerFactory.getInstance().getDb().categoryDao();
        CategoryWebservice service = new ConsumerWebserviceFactory<CategoryWebservice>().createRetrofit2AuthWebservice(context,CategoryWebservice.class);
        // Only active categories are kept; the additional properties come from the response as is.
        CategoryList results =  new CategoryList(service.getCategoryList().getCategory().stream().filter(category -> category.isActive()).collect(Collectors.toList()), service.getCategoryList().getAdditionalProperties());
        // The table is cleared only after the remote list is built, so a failed request leaves the
        // stored categories in place.
        categoryDAO.deleteAll();
        for (Category c : results.getCategory()) {
            categoryDAO.insert(c);
        }
        SharedPreferences.Editor ed = sp.edit();
        // The time is stored only after every insert has run.
        ed.putLong(LAST_RETRIEVED_KEY, currentTime);
        ed.apply();
        return results;

    }

    /**
     * Get the category information from the db, loading it from the remote if the db is empty
     *
     * @param context     The context required
     * @param sp          The shared preferences object
     * @param currentTime The current time
     * @return The category information on the database
     */
    private CategoryList fetchCategoriesFromDatabase(Context context, SharedPreferences sp, long currentTime) {
        CategoryDAO categoryDAO = ManagerFactory.getInstance().getDb().categoryDao();
        List<Category> list = categoryDAO.getAll();
        if (list == null || list.isEmpty()) {
            return loadCategories(context, sp, currentTime);
        } else {
            // A list read from the database has no additional properties set.
            CategoryList categories = new CategoryList();
            categories.setCategory(list);
            return categories;
        }
    }

}
