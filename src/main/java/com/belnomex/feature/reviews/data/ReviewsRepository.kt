/*
 * Supplies review data: categories and submission are simulated with delays, and did-not-hire
 * reasons come from a string-array resource, paired by index between the device locale and
 * English.
 */
package com.belnomex.feature.reviews.data

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ArrayRes
import com.belnomex.feature.reviews.R
import com.belnomex.feature.reviews.data.model.ProjectCategory
import com.belnomex.feature.reviews.data.model.Review
import com.norrino.library.utils.DispatcherProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReviewsRepository
@Inject
constructor(
    @ApplicationContext private val appContext: Context,
    private val dispatcherProvider: DispatcherProvider
) {

    // Ignores spId and, after 200 ms on the IO dispatcher, returns ten categories with ids "0" to
    // "9" and names "Category 0" to "Category 9".
    suspend fun getProjectCategoriesForPro(spId: String): List<ProjectCategory> = withContext(dispatcherProvider.io) {
        delay(200)
        buildList {
            repeat(10) {
                add(ProjectCategory(id = it.toString(), name = "Category $it"))
            }
        }
    }

    suspend fun getDidNotHireReasons(): Map<String, String> = withContext(dispatcherProvider.io) {
        val didNotHireReasonsResId = R.array.reviews_why_did_not_hire_questions
        // Both arrays are read concurrently; zip stops at the shorter array, and a repeated
        // localized string keeps only its last English pairing.
        coroutineScope {
            val localizedDidNotHireReasons = async {
                appContext.resources.getStringArray(didNotHireReasonsResId)
            }
            val didNotHireReasons = async {
                getEnglishStringArray(didNotHireReasonsResId)
            }

            // maps each localized reason to its English text
            localizedDidNotHireReasons.await().zip(didNotHireReasons.await()).toMap()
        }
    }

    suspend fun submitReview(review: Review) {
        // Only waits 300 ms and logs the review; it stays on the caller's dispatcher, unlike the
        // other two loaders.
        delay(300)
        Timber.d("Review submitted: $review")
    }

    private fun getEnglishStringArray(@ArrayRes resId: Int): Array<String> {
        // Copies the configuration so the app's own resources keep their locale; only the derived
        // context reads English.
        val overrideConfiguration = Configuration(appContext.resources.configuration)
        overrideConfiguration.setLocale(Locale.ENGLISH)
        return appContext
            .createConfigurationContext(overrideConfiguration)
            .resources
            .getStringArray(resId)
    }
}
