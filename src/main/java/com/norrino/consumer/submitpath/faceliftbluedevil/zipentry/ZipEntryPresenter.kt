/*
 * Drives the ZIP entry screen. It pre-fills a ZIP code, validates the ZIP the user submits, stores
 * it on the shared NewProjectManager project and then chooses the next screen. A valid ZIP leads
 * to a branch on project.taskID: a positive id runs the pre-submit bronze check, while otherwise
 * the category tree lookup chooses between the scrolly interview and choose-task screens. Each Rx
 * subscription is registered with addManagedDisposable. The view is nulled on destroy, so every
 * view call goes through a safe call.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.zipentry

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.manager.BestMatchManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ZipEntryPresenter(
    private var view: ZipEntryContract.View?,
    private val deepLinkEpid: String?,
    private val geoRefManager: GeoRefManager,
    private val schedulerProvider: SchedulerProvider,
    private val newProjectManager: NewProjectManager,
    private val networkUtility: NetworkUtility,
    private val eventLogger: EventLogger,
    private val categoryManager: CategoryManager,
    private val presubmitBronzeManager: BestMatchManager,
    private val authenticationRepository: AuthenticationRepository) : RxLifecycleAwarePresenter(),
    ZipEntryContract.Presenter {

  override fun onViewCreated() {
    super.onViewCreated()
    // A missing deep link EPID is logged as 0.
    val params = mapOf("EPID" to (deepLinkEpid ?: 0))
    eventLogger.onPageView("ZIP Capture", params)
    prePopZipIfAvailable()
  }

  private fun prePopZipIfAvailable() {
    val newProject = newProjectManager.project
    // A postal code already on the project wins. Only when it is null or empty is the consumer's
    // primaryZip copied onto the shared project.
    if (newProject.postalCode.isNullOrEmpty()) {
      newProject.postalCode = authenticationRepository.consumer?.primaryZip
    }
    val postalCode = newProject.postalCode
    // If neither source has a ZIP, the input field is left as is.
    if (postalCode != null) {
      view?.showZip(postalCode)
    }
  }

  override fun onNextPressed(zipInput: String) {
    // This blocks repeat taps while validation runs. Only the failure and offline paths enable the
    // button again, because success navigates away.
    view?.enableNextButton(false)
    val disposable = geoRefManager.validateZipCode(zipInput)
        .observeOn(schedulerProvider.ui())
        .doOnSubscribe { view?.showLoading(true) }
        .subscribe({ result: GeoRefManager.ValidationResult ->
          onCallCompleted()
          // The ZIP must be both known and valid. For example, isKnown = true with isValid = false
          // still shows the error state.
          if (!result.isKnown || !result.isValid) {
            onZipValidationFailed(zipInput)
          } else {
            onZipValidationSucceeded(zipInput)
          }
        }, {
          error: Throwable? ->
          onCallCompleted()
          // When offline, the user sees a network error and the button comes back. Any error while
          // online is treated as an invalid ZIP.
          if (!networkUtility.isOnline()) {
            view?.enableNextButton(true)
            view?.showNetworkError()
          } else {
            onZipValidationFailed(zipInput)
          }
          Timber.e("Unable to determine zip", error)
        })

    addManagedDisposable(disposable)
  }

  private fun onCallCompleted() {
    view?.showLoading(false)
  }

  private fun onZipValidationFailed(zipCode: String) {
    // Empty input shows the "required" message, and any other rejected input shows the "invalid"
    // message.
    val errorMessageRes = if (zipCode.isEmpty()) R.string.zip_code_required else R.string.zip_code_invalid
    view?.enableNextButton(true)
    view?.showErrorState(errorMessageRes)
  }

  private fun onZipValidationSucceeded(zipCode: String) {
    // The project's postal code is overwritten only after the ZIP has been validated.
    newProjectManager.project.postalCode = zipCode
    navigateToNextScreen()
  }

  private fun navigateToNextScreen(): Unit {
    // A project with neither a positive task id nor a category goes to the submit error screen.
    if (newProjectManager.project.taskID > 0) {
      doPresubmitBronzeCheck();
    } else {
      val category = newProjectManager.project.category
      if (category != null) {
        doScrollyCheck(category)
      } else {
        view?.navigateToSubmitError()
      }
    }
  }

  private fun doScrollyCheck(category: Category) {
    // A tree arriving leads to the scrolly interview, and any error falls back to choose-task for
    // the same category. doFinally hides the loading indicator in both cases.
    val disposable = categoryManager.getCategoryTree(category.categoryOid)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .doOnSubscribe { view?.showLoading(show = true) }
        .doFinally { view?.showLoading(show = false) }
        .subscribe(Consumer { tree: CategoryTreeQuestionElement -> view?.navigateToScrollyInterview(tree) },
            Consumer { view?.navigateToChooseTask(category) })

    addManagedDisposable(disposable)
  }

  private fun doPresubmitBronzeCheck() {
    val newProject = newProjectManager.project
    val postalCode: String? = newProject.postalCode
    val taskID: Long = newProject.taskID
    // Besides the task id, this guard also rejects a null or empty postal code before the request
    // is made.
    if (postalCode.isNullOrEmpty() || taskID == 0L) {
      view?.navigateToSubmitError()
      return
    }

    val disposable = presubmitBronzeManager.srWillGoBronze(taskID, postalCode)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .doOnSubscribe { view?.showLoading(true) }
        .doFinally { view?.showLoading(false) }
        .subscribe(
            {
              willBecomeBronze: Boolean? ->
              if (willBecomeBronze == true) {
                eventLogger.event("ZIP Capture_Pre-Submit Bronze")
                view?.navigateToPreSubmitBronze()
              } else {
                view?.navigateToTaskInterview()
              }
            },
            {error: Throwable? ->
              Timber.e(error)
              view?.navigateToTaskInterview()
            })

    addManagedDisposable(disposable)

  }

  override fun onViewDestroyed() {
    super.onViewDestroyed()
    // After this, any late callback becomes a no-op through the safe calls on view.
    view = null
  }

}
