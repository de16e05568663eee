/*
 * Runs one category search over REST: runRestRequest builds a category webservice for the loader's
 * context and passes it the query stored at construction, returning its results.
 */
package com.norrino.consumer.directory;

import android.content.Context;

import com.norrino.consumer.entity.CategorySearchResults;
import com.norrino.consumer.loader.AbstractRestEntityLoader;
import com.norrino.consumer.webservice.category.CategoryWebservice;
import com.norrino.library.webservice.WebserviceFactory;

public class CategorySearchLoader extends AbstractRestEntityLoader<CategorySearchResults> {

    private String query;

    public CategorySearchLoader(Context context, String query) {
        super(context);
        this.query = query;
    }

    @Override
    public CategorySearchResults runRestRequest() {

        // A new webservice is built on every call.
        return ((CategoryWebservice) new WebserviceFactory<>().createWebservice(getContext(), CategoryWebservice.class)).getCategoriesBySearchTerm(this.query);
    }

}
