/*
 * Category search screen. Text typed into the search field goes to the presenter, which sends
 * results back through updateAdapter and toggleProgress. Tapping a result passes its name to the
 * presenter, which later calls launchNewDirectoryListActivity with a Category. The address given
 * to createIntent decides how the screen exits: with no zip, the chosen category goes back to the
 * caller as the result; otherwise a directory list screen opens on top.
 */
package com.norrino.consumer.directory.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityDirectorySearchBinding
import com.norrino.consumer.directory.DirectoryListActivity
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategorySearchResult
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.library.utils.UiUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Extra key under which the chosen category is returned to the calling activity.
 */
private const val SELECTED_CATEGORY = "SELECTED_CATEGORY"

@AndroidEntryPoint
class DirectorySearchActivity :
    Hilt_DirectorySearchActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    DirectorySearchView {

    companion object {
        private const val ADDRESS_EXTRA = "ADDRESS_EXTRA"

        /**
         * The address extra is required. launchNewDirectoryListActivity casts it to a non-null
         * ConsumerAddress, so that cast fails if this screen is started without it.
         */
        fun createIntent(context: Context, address: ConsumerAddress): Intent =
            Intent(context, DirectorySearchActivity::class.java)
                .putExtra(ADDRESS_EXTRA, address)
    }

    private lateinit var binding: ActivityDirectorySearchBinding

    @Inject
    lateinit var presenter: DirectorySearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view must already be in the content view at this point, or the binding cannot
        // be created.
        binding = ActivityDirectorySearchBinding.bind(findViewById(R.id.root))
        supportActionBar?.hide()
        // search_src_text is the SearchView's inner text field. Restyling it sets the font, line
        // spacing and 16sp size of the typed query.
        binding.directorySectionSearch.directorySearchView.findViewById<TextView>(R.id.search_src_text).run {
            typeface = ResourcesCompat.getFont(this@DirectorySearchActivity, R.font.national_2_regular)

            val multiplier = ResourcesCompat.getFloat(resources, R.dimen.line_multiplier)
            // Extra spacing of 0 means only the multiplier from resources scales the line height.
            setLineSpacing(0f, multiplier)

            setTextSize(16f)
        }

        // Both submitting and every text change start a search, so results follow each keystroke,
        // and a cleared or null query searches for an empty string.
        binding.directorySectionSearch.directorySearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.onSearch(query ?: "")
                // Returning false leaves the SearchView's own default handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.onSearch(newText ?: "")
                return false
            }
        })

        binding.searchResultsList.layoutManager = LinearLayoutManager(this)
        // Starts with an empty adapter so the list has one before the first results arrive;
        // updateAdapter replaces it.
        binding.searchResultsList.adapter =
            DirectorySearchAdapter(
                emptyList()
            ) { s -> presenter.onSearchItemClicked(s) }

        binding.directorySectionSearch.directorySearchBackButton.run {
            visibility = View.VISIBLE
            setOnClickListener {
                onBackPressed()
            }
        }

        // Puts focus on the query field as soon as the screen opens.
        binding.directorySectionSearch.directorySearchView.requestFocus()

        // Called last, so every view the presenter drives through this interface already exists.
        presenter.onViewCreated(this)
    }

    override fun onBackPressed() {
        // Focus leaves the search field before the screen closes, for both system back and the
        // on-screen back button.
        binding.directorySectionSearch.directorySearchView.clearFocus()
        super.onBackPressed()
    }

    override fun updateAdapter(
        list: List<CategorySearchResult>,
        displayEmptyState: Boolean
    ) {
        // The empty view shows only when the list is empty and the presenter asks for it. An empty
        // list with displayEmptyState false shows the list with zero rows instead.
        if (list.isEmpty() && displayEmptyState) {
            //render empty state view
            binding.searchResultsList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            //render normal list view
            binding.emptyView.visibility = View.GONE
            binding.searchResultsList.visibility = View.VISIBLE
        }
        // A new adapter is built for every update, because each adapter holds a read-only list.
        binding.searchResultsList.adapter = DirectorySearchAdapter(list) { s ->
            presenter.onSearchItemClicked(
                s
            )
        }
        binding.searchResultsList.adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    override fun toggleProgress(show: Boolean) {
        // Posted to the UI thread so the presenter may call this from a background thread.
        runOnUiThread {
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun launchNewDirectoryListActivity(category: Category) {
        val address: ConsumerAddress = intent.getSerializableExtra(ADDRESS_EXTRA) as ConsumerAddress

        // With a null or empty zip, the category goes back with RESULT_OK and this screen closes.
        // With a non-empty zip, the list screen opens instead.
        if (address.zip.isNullOrEmpty()) {
            UiUtility.hideKeyboard(this)
            setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_CATEGORY, category))
            finish()
        } else {
            // This screen stays open under the list screen, so the caller receives RESULT_CANCELED
            // whenever it finally finishes.
            setResult(Activity.RESULT_CANCELED)
            startActivity(DirectoryListActivity.createIntent(this, category, address))
        }
    }

    /**
     * Layout id given to the base activity; it must contain the root view bound in onCreate.
     */
    override fun getContentViewLayoutId(): Int = R.layout.activity_directory_search
}
