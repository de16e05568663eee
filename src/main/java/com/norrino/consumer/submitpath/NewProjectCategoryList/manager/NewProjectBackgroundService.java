/*
 * Search contract with two query-string lookups: one returns a CategoryTaskSearchResults and the
 * other returns a list of CategoryChild entries.
 */
package com.norrino.consumer.submitpath.NewProjectCategoryList.manager;

import com.norrino.consumer.entity.CategoryChild;
import com.norrino.consumer.entity.CategoryTaskSearchResults;

import java.util.List;

public interface NewProjectBackgroundService {
    CategoryTaskSearchResults searchWithQuery(String query);

    List<CategoryChild> searchFppTaskWithQuery(String query);
}
