/*
 * Turns a deep-link URI into a category id, loads that category and then its children through
 * CategoryManager, and passes the results to DeepLinkCategoryView. When the user picks a child, it
 * fills the shared NewProjectManager project and opens the new-project screen. The query
 * parameters read in handleDeepLink are kept in fields so that handleCategorySelected can use them
 * later. onViewCreated must run before any load result arrives or a child is selected, because
 * every callback writes to the view. Both observers add their subscriptions to one
 * CompositeDisposable.
 */
package com.norrino.consumer.deeplink

import android.net.Uri
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.submitpath.UserSrSelection
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DefaultDeepLinkCategoryPresenter @Inject constructor(
        private val newProjectManager: NewProjectManager,
        private val schedulerProvider: SchedulerProvider,
        private val categoryManager: CategoryManager,
        private val crashlyticsLogger: CrashlyticsLogger,
        private val eventLogger: EventLogger,
        private val authenticationRepository: AuthenticationRepository,
) : DeepLinkCategoryPresenter {

    /**
     * Assigned only in onViewCreated; if a callback or handleCategorySelected reaches it first,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var view: DeepLinkCategoryView
    /**
     * Receives the subscriptions from both the category observer and the children observer in
     * their onSubscribe.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the last id that parsed; it stays at 0 if no link has parsed yet.
     */
    private var categoryOid = 0L
    /**
     * These three fields are overwritten on every non-null link, with null when a parameter is
     * missing, before the path is parsed.
     */
    private var postalCode: String? = null
    private var affiliateCode: String? = null
    private var entryPointId: String? = null

    override fun onViewCreated(view: DeepLinkCategoryView) {
        this.view = view
        eventLogger.onPageView("Deep Link Category")
    }

    override fun handleCloseClicked() {
        eventLogger.event("MM Category - Tap X")
    }

    /**
     * Does nothing for a null link. Two path shapes are handled, and which one applies depends on
     * the host.
     */
    override fun handleDeepLink(data: String?) {
        if (data != null) {

            val uri = Uri.parse(data)

            postalCode = uri.getQueryParameter("postalCode")
            affiliateCode = uri.getQueryParameter("affiliate_code")
            entryPointId = uri.getQueryParameter("entry_point_id")
            crashlyticsLogger.log("Deep link uri: $uri")

            // For host "srpath" the last path segment is the numeric id; for example, a path
            // ending in "/123" gives 123.
            if ("srpath" == uri.host) {
                try {
                    // An empty path makes the index -1, which throws IndexOutOfBoundsException,
                    // and a non-numeric segment throws NumberFormatException; both are caught and
                    // logged, and no load starts.
                    categoryOid = java.lang.Long.parseLong(uri.pathSegments[uri.pathSegments.size - 1] as String)
                    // subscribeOn puts the lookup on the io scheduler wherever it appears in the
                    // chain, and observeOn delivers the result on the ui scheduler.
                    categoryManager.getCategory(categoryOid)
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe(createGetCategoryObserver())
                } catch (e: NumberFormatException) {
                    crashlyticsLogger.log("Failed to parse category from deep link $data")
                } catch (e: IndexOutOfBoundsException) {
                    crashlyticsLogger.log("Failed to parse category from deep link $data")
                }

            } else {
                // For any other host, the last segment is split on literal dots and the third
                // piece is the id; for example, "x.y.42" gives 42. Fewer than three pieces or a
                // non-number is caught by the broad catch.
                try {
                    categoryOid = (uri.pathSegments[uri.pathSegments.size - 1] as String).split(
                        "\\.".toRegex()).toTypedArray()[2].toLong()
                    categoryManager.getCategory(categoryOid)
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe(createGetCategoryObserver())
                } catch (e: Exception) {
                    crashlyticsLogger.log("Failed to parse category from deep link $data")
                }

            }
        }
    }

    private fun createGetCategoryObserver(): SingleObserver<in Category?> {
        return object : SingleObserver<Category?> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            /**
             * The children are requested with the loaded category's own categoryOid, not with the
             * parsed field.
             */
            override fun onSuccess(category: Category) {
                //update the UI
                view.dismissLoadingDialog()

                val categoryName = category.name
                view.updateCategoryHeader(categoryName)
                // The selection mode and the category are set after initialization, on
                // newProjectManager.project as it stands once that call has run.
                newProjectManager.initializeNewProject()

                newProjectManager.project.userSrSelection = UserSrSelection.MARKET_MATCH
                newProjectManager.project.category = category
                categoryManager.getCategoryChildren(category.categoryOid)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe(createCategoryChildrenObserver())
            }

            /**
             * On failure only the dialog is closed; no header, no children and no log entry
             * follow.
             */
            override fun onError(e: Throwable) {
                view.dismissLoadingDialog()
            }
        }
    }

    /**
     * The project is updated for every non-null child, even if its type is neither CATEGORY nor TASK
     * and nothing else happens.
     */
    override fun handleCategorySelected(categoryChild: CategoryChild?) {

        //hand off to new project to finish flow
        if (categoryChild == null) return

        // The descriptor is taken from the category set in onSuccess, so it carries over when a
        // CATEGORY child replaces that category.
        var categoryDescriptor: String? = null

        val project = newProjectManager.project

        if (project.category != null) {
            categoryDescriptor = project.category?.categoryDescriptor
        }

        // The link's postal code is applied only when the user is not logged in, and it may be
        // null.
        if (!authenticationRepository.isLoggedIn)
            newProjectManager.project.postalCode = postalCode

        // An absent affiliate code leaves any earlier value on the manager unchanged.
        affiliateCode?.let {
            newProjectManager.affiliateCode = it
        }

        // A CATEGORY child replaces the project's category with one built from the child's fields.
        if (categoryChild.type == "CATEGORY") {
            val category = Category()
            category.name = categoryChild.name
            category.categoryOid = categoryChild.oid
            category.isActive = categoryChild.isActive
            category.isSiteVisible = categoryChild.isSiteVisible
            category.categoryDescriptor = categoryDescriptor

            newProjectManager.project.category = category

            eventLogger.event("MM Category - Select Category")
            view.gotoNewProjectActivity(affiliateCode = affiliateCode, entryPointId = entryPointId)
        } else if (categoryChild.type == "TASK") {
            newProjectManager.project.categoryChild = categoryChild

            eventLogger.event("MM Category - Select Task")
            view.gotoNewProjectActivity(affiliateCode = affiliateCode, entryPointId = entryPointId)
        }
    }

    private fun createCategoryChildrenObserver(): SingleObserver<in List<CategoryChild>?> {
        return object : SingleObserver<List<CategoryChild>?> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            /**
             * An empty list still goes to updateWithCategories, not to noCategoriesAvailable.
             */
            override fun onSuccess(categoryChildren: List<CategoryChild>) {
                view.updateWithCategories(categoryChildren)
            }

            override fun onError(e: Throwable) {
                view.noCategoriesAvailable()
            }
        }
    }


}
