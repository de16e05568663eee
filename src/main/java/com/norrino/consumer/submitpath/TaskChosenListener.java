/*
 * Callback through which a picked CategoryChild, a category or a task, is delivered;
 * NewProjectChooseTaskActivity implements it.
 */
package com.norrino.consumer.submitpath;

import com.norrino.consumer.entity.CategoryChild;

public interface TaskChosenListener {
    void onTaskSelected(CategoryChild categoryChild);
}
