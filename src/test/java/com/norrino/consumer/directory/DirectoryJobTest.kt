package com.norrino.consumer.directory

import android.app.Application
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.Category
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.services.CategoryRequestRestLogic
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A category of the directory's list (the stored categories) opens the pros of that category near the saved ZIP; a pro opens its profile. */
@RunWith(DeviceRunner::class)
class DirectoryJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun storedCategoryListsItsProsNearTheZipThatOpenTheirProfile() {
        app.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().putString("ZIP_KEY", "46280").commit()
        CategoryRequestRestLogic.getInstance().doSync(app, false) // the start-up sync (CategoryRestService), which Robolectric's job scheduler never runs
        val categories = Robolectric.buildActivity(DirectoryCategoryListActivity::class.java, DirectoryCategoryListActivity.createIntent(app)).setup().get()

        val list = categories.findViewById<RecyclerView>(R.id.rv_list)
        // The toolbar with the saved ZIP sits on screen above the list.
        assertTrue(categories.findViewById<android.view.View>(R.id.address_bottom_text).getGlobalVisibleRect(android.graphics.Rect()))
        await { list.findText("Plumbing") ?: null.also { list.scrollBy(0, 300) } } // below the popular categories
        categories.window.decorView.clickText("Plumbing")
        val results = shadowOf(app).nextStartedActivity
        assertEquals(DirectoryListActivity::class.java.name, results.component!!.className)

        val screen = Robolectric.buildActivity(DirectoryListActivity::class.java, results).setup().get()
        await { screen.window.decorView.findText("Northside Handyman Co") }
        assertEquals(null, screen.window.decorView.findText("Bright Spark Electric"))
        // The pro's card takes the tap, as a finger finds it.
        tap(generateSequence(screen.window.decorView.findText("Northside Handyman Co")) { it.parent as? android.view.View }.first { it.id == R.id.pro_card_layout })
        assertEquals(FullProProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The category picked from the category search results (its fragment hands the pick to the screen) opens its directory list. */
    @Test
    fun categoryPickedFromSearchResultsOpensItsDirectoryList() {
        val results = Robolectric.buildActivity(DirectoryCategorySearchResultsActivity::class.java,
            DirectoryCategorySearchResultsActivity.createIntent(app, "Plumbing")).get()
        results.onCategoryChosen(Category().apply { categoryOid = -15271; name = "Plumbing" })
        assertEquals(DirectoryListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
