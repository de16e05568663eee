/*
 * Shows the About screen with the app version, a back button, and links to the terms and the
 * bundled library licenses. Page-view and terms-tap events go through AboutViewModel, which is
 * obtained via viewModels() on a Hilt entry point. The licenses link reads an HTML asset into a
 * string and hands that text, not a file path, to WebViewActivity.
 */
package com.norrino.consumer.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityAboutBinding
import com.norrino.consumer.utility.WebViewActivity
import com.norrino.library.env.EnvUtils
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import java.util.stream.Collectors

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity(BottomNavigationView2020.State.NO_SELECTION) {
    private  val viewModel : AboutViewModel by viewModels()

    override fun getContentViewLayoutId() = R.layout.activity_about

    override fun onStart() {
        super.onStart()
        // Logging in onStart counts every return to the screen as a view, not only its first
        // creation.
        viewModel.logPageView()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeaderText(R.string.about)
        setLargeHeaderText()
        // The blank title keeps the action bar text empty, because the large header set above
        // carries the label.
        title = ""
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // Binds to the already inflated layout found by its root id instead of inflating a second
        // copy.
        val binding = ActivityAboutBinding.bind(findViewById(R.id.activity_about_root))
        with(binding) {
            version.text = resources.getString(R.string.version, EnvUtils.getVersionName(this@AboutActivity))
            backButton.setOnClickListener { onBackPressed() }
            tandcTv.setOnClickListener {
                viewModel.logABTTerms()
                // The no-argument intent makes the terms screen fall back to its default terms
                // URL.
                startActivity(NorriNoEULA.createIntent(context))}
            libraryAttributionsTv.setOnClickListener {
                val inAsStream = assets.open("library_licenses.html")
                // The asset is read again on each tap, and `use` closes the reader even if reading
                // throws. Lines are rejoined with "\n", so the text loses any trailing newline.
                val content = inAsStream.bufferedReader(StandardCharsets.UTF_8).use { it.lines().collect(Collectors.joining("\n")) }
                startActivity(WebViewActivity.createIntent(context, content))
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }
}
