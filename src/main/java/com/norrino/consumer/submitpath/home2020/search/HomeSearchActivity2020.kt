/*
 * Hosts a full-screen category search whose query box feeds a presenter and whose list shows the
 * presenter's matches. onCreate styles the search field, forwards queries to the presenter,
 * installs an empty adapter, and then calls presenter.onViewCreated once the views are wired. The
 * presenter drives the screen back through the view methods: updateAdapter swaps in a new adapter
 * for each result set, toggleProgress shows or hides the spinner, and the launch methods open
 * follow-up screens. List clicks go to the presenter rather than being handled here.
 */
package com.norrino.consumer.submitpath.home2020.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.submitpath.NewProjectCategorySearchResultsActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.library.utils.UiUtility

class HomeSearchActivity2020 : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR), HomeSearchView2020 {

    override fun getContentViewLayoutId() = R.layout.activity_home_search_2020

    private lateinit var presenter: HomeSearchPresenter2020

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        presenter = HomeSearchPresenterFactory2020.instance.createPresenter(this)

        // Reaches the SearchView's inner text field by its id so its font, line spacing and 16sp
        // size can be set directly.
        findViewById<SearchView>(R.id.home_search_view).findViewById<TextView>(R.id.search_src_text).apply {
            typeface = ResourcesCompat.getFont(this@HomeSearchActivity2020, R.font.sharpsans_medium)
            setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.sharpsans_line_multiplier))
            textSize = 16f
        }

        // Both submit and every text change run a search, so results refresh as the user types;
        // null text becomes an empty query.
        findViewById<SearchView>(R.id.home_search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.onSearch(query.orEmpty())
                // Returning false keeps the SearchView's default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.onSearch(newText.orEmpty())
                return false
            }
        })

        val resultsList = findViewById<RecyclerView>(R.id.search_results_list)
        resultsList.layoutManager = LinearLayoutManager(this)
        // Starts with no items and showAll true, so the list is blank and has no "view all" row
        // until results arrive.
        resultsList.adapter = HomeSearchAdapter2020(
            emptyList(),
            true,
            { query -> presenter.onSearchItemClicked(query) },
            { presenter.onViewAllClicked() }
        )

        val backButton = findViewById<ImageView>(R.id.search_back_button)
        backButton.visibility = View.VISIBLE
        backButton.setOnClickListener {
            onBackPressed()
        }

        findViewById<SearchView>(R.id.home_search_view).requestFocus()

        // Called last so any immediate callback from the presenter finds the list and adapter
        // already set.
        presenter.onViewCreated()
    }

    override fun onBackPressed() {
        findViewById<SearchView>(R.id.home_search_view).clearFocus()
        super.onBackPressed()
    }

    override fun updateAdapter(list: List<CategoryChild>, showAll: Boolean) {
        val resultsList = findViewById<RecyclerView>(R.id.search_results_list)
        // A fresh adapter is built for each result set, so a list expanded through its "view all"
        // row collapses again on the next update if showAll is false.
        resultsList.adapter = HomeSearchAdapter2020(
            list,
            showAll,
            { query -> presenter.onSearchItemClicked(query) },
            { presenter.onViewAllClicked() }
        )
        resultsList.adapter?.notifyDataSetChanged()
    }

    override fun toggleProgress(show: Boolean) {
        // Wrapped in runOnUiThread so callers may report progress from any thread.
        runOnUiThread {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun launchNewProjectActivity() {
        NewProjectNavigationActivity.createIntent(context)
            .also { startActivity(it) }
    }

    override fun launchSearchResults(query: String) {
        // Opens the results screen for the query with no transition animation, started for a
        // result with request code 0.
        NewProjectCategorySearchResultsActivity.createIntent(this, query)
            .also { it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION) }
            .also { startActivityForResult(it, 0) }
    }

    override fun onViewAllClicked() {
        UiUtility.hideKeyboard(this)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, HomeSearchActivity2020::class.java)
        }
    }
}
