/*
 * On a swipe-to-refresh, hides the fragment's loading spinner and empty-state text, clears its
 * category children, and asks it to fetch them again.
 */
package com.norrino.consumer.controls;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class NewProjectChooseTaskFragmentOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NewProjectChooseTaskFragmentBD fragment;

    NewProjectChooseTaskFragmentOnRefreshListener(final NewProjectChooseTaskFragmentBD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadingSpinner.setVisibility(View.GONE);
        fragment.emptyText.setVisibility(View.GONE);
        fragment.categoryChildren = null;
        fragment.fetchCategoryChildren();
    }
}
