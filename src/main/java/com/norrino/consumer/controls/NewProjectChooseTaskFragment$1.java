/*
 * Refresh listener for a swipe-to-refresh gesture on the choose-task fragment it holds: it hides
 * the spinner and empty text, drops the loaded category children and fetches them again.
 */
package com.norrino.consumer.controls;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class NewProjectChooseTaskFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
    final NewProjectChooseTaskFragmentBD this$0;

    NewProjectChooseTaskFragment$1(final NewProjectChooseTaskFragmentBD this$0) {
        super();
        this.this$0 = this$0;
    }

    public void onRefresh() {
        this.this$0.loadingSpinner.setVisibility(8);
        this.this$0.emptyText.setVisibility(8);
        this.this$0.categoryChildren = null;
        this.this$0.fetchCategoryChildren();
    }
}
