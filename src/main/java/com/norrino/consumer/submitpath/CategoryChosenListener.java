/*
 * Callback contract through which a chosen Category is handed to a listener.
 */
package com.norrino.consumer.submitpath;

import com.norrino.consumer.entity.Category;

public interface CategoryChosenListener {
    void onCategoryChosen(Category category);
}
