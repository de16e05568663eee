package com.norrino.consumer.submitpath.fragments.pacifier

import android.content.Context
import com.norrino.entities.IconCategory
import org.joda.time.DateTime

/**
 * Interface for Pacifier MVP.
 */
interface PacifierContract {
    interface View {
        /**
         * Display the category icon.
         */
        fun displayCategoryImage(categoryIcon: IconCategory)

        /**
         * Displaying a customized message describing their task.
         */
        fun displayTaskDescription(taskDescription: String)

        /**
         * Nullable, so callers must handle a view that has no context.
         */
        fun getContext(): Context?

        /**
         * Start animating the progress bar. Once it's completed, do something.
         */
        fun beginAnimation(animationCompletionCallback: (() -> Unit))

        fun navigateToAddress(isIACOptInTest: Boolean)
    }

    interface Presenter {
        /**
         * Called after the view's widgets exist, so the presenter may call back into the view
         * straight away.
         */
        fun onViewCreated(
            view: View,
            categoryId: Long,
            taskDescription: String,
            startPageLoadTime: DateTime
        )

        /**
         * Called from the fragment's onDestroy, just before its binding is cleared.
         */
        fun onViewDestroyed()
    }
}
