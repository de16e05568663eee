/*
 * Runs the pacifier screen shown while a new project is submitted. It shows the matching category
 * image and the task description, then waits for two things before moving the view to the address
 * step: the view's animation finishing and the consumer being resolved. Resolving the consumer may
 * load it from the server or the database, and may update and save the shared project held by
 * newProjectManager. The view navigates whether that combined work completes or fails. Creating
 * the view also raises the project's tracking page number and saves the project when it has a task
 * ID and a postal code.
 */
package com.norrino.consumer.submitpath.fragments.pacifier

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.utility.RxOptional
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.functions.Action
import javax.inject.Inject
import org.joda.time.DateTime

class PacifierPresenter @Inject constructor(private val categoryManager: CategoryManager,
                                            private val schedulerProvider: SchedulerProvider,
                                            private val authenticationRepository: AuthenticationRepository,
                                            private val newProjectManager: NewProjectManager,
                                            private val consumerManager: ConsumerManager,
                                            private val rxConsumerManager: RxConsumerManager,
                                            private val savedProjectRepository: SavedProjectRepository,
                                            private val srInterviewCardLogger: SRInterviewCardLogger,
                                            private val appPropertyManager: AppPropertyManager) : RxLifecycleAwarePresenter(), PacifierContract.Presenter {

    override fun onViewCreated(view: PacifierContract.View, categoryId: Long, taskDescription: String, startPageLoadTime: DateTime) {
        super.onViewCreated()

        srInterviewCardLogger.logPacifierShown(startPageLoadTime)
        
        //Load category image from cache or server
        categoryManager.loadPopularCategoriesList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe{ il ->
                    val category = il.find { it.categoryOid == categoryId }
                    // If no popular category has this categoryId, no image is shown and nothing
                    // else changes.
                    if (category != null)
                        view?.displayCategoryImage(category)
                }.let(this::addManagedDisposable)

        //Display the task description
        view?.displayTaskDescription(taskDescription)

        //Notify the view that it's OK to navigate once the animation is complete and we've persisted the consumer info
        val animationCompleteCompletable = AnimationCompleteCompletable()

        // ignoreElement drops the resolved consumer, so only success or failure of the lookup
        // feeds the merge below.
        val maybeConsumerCompletable = createConsumerCompletable()
                .subscribeOn(schedulerProvider.io())
                .ignoreElement()

        // The merge completes only after both sources complete. An error from either one ends it
        // at once, and the error handler below still navigates.
        Completable.mergeArray(animationCompleteCompletable.subscribeOn(schedulerProvider.io()), maybeConsumerCompletable)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    // The animation source completes only when the view calls this callback. The
                    // callback is wired at subscribe time, so it already refers to the same
                    // AnimationCompleteCompletable instance that the merge subscribed to.
                    view?.beginAnimation { animationCompleteCompletable.onPacifierCompleted() }
                }
                .subscribe(Action { view?.navigateToAddress(false) },
                        { view?.navigateToAddress(false) })  //Navigate even if error occurred
                .let(this::addManagedDisposable)


        //Increase the tracking page number
        newProjectManager.project.trackingPageNumber = newProjectManager.project.trackingPageNumber + 1

        //Save the project
        if (newProjectManager.project.taskID != 0L && !newProjectManager.project.postalCode.isNullOrBlank()) {
            // The page number is raised above in every case, but it is persisted here only when
            // taskID is non-zero and postalCode is not blank.
            savedProjectRepository.saveProject(newProjectManager.project)
        }
    }

    /**
     * Resolves the consumer for the current project. It picks a branch from two facts: whether an
     * auth entity is cached and whether a consumer is cached. Only the branches that have an auth
     * entity update and save the project.
     */
    private fun createConsumerCompletable(): Single<RxOptional<Consumer>> {
        val newProject = newProjectManager.project
        val consumerEntity = consumerManager.cachedConsumer
        val authenticationEntity = authenticationRepository.cachedAuthEntity

        //If the user is authenticated, we need a consumer object attached to this project
        return if (authenticationEntity != null) {
            // Branch order matters. With no cached consumer and no SR right, the first branch is
            // skipped and the else branch returns None without any server call.
            when {
                //The user is authenticated and does not have a consumer object loaded.
                // Ensure user has "SR" right before attempting to load from server.
                consumerEntity == null && authenticationEntity.hasRightsTo(AccessLevel.SR) -> {
                    rxConsumerManager.loadConsumerFromServer()
                            .map {
                                // The project is updated and saved as a side effect of the map.
                                // Because the caller subscribes on io, this work runs on an io
                                // thread.
                                updateProjectFromConsumerAndSave(newProject, authenticationEntity, it)
                                RxOptional.Some(it)
                            }
                }

                //User has consumer object. Update project and return it.
                consumerEntity != null -> {
                    updateProjectFromConsumerAndSave(newProject, authenticationEntity, consumerEntity)
                    Single.just(RxOptional.Some<Consumer>(consumerEntity))
                }

                //User has no consumer.
                else -> Single.just(RxOptional.None as RxOptional<Consumer>)
            }

        } else {
            // Without an auth entity the project is never saved here. A cached consumer only sets
            // the project's email, and a database load leaves the project untouched.
            when {
                //User is not authenticated and has a consumer entity. Use the username as the project email.
                consumerEntity != null -> {
                    newProject.email = consumerEntity.username
                    Single.just(RxOptional.Some<Consumer>(consumerEntity))
                }

                //Try to load the consumer from the db.
                else -> {
                    rxConsumerManager.loadConsumerFromDb()
                }
            }
        }
    }

    /**
     * The consumer may be null. It is passed as is to updateFromConsumer together with the auth
     * entity's ID, and the project is saved afterwards.
     */
    private fun updateProjectFromConsumerAndSave(project : NewProject, authEntity: AuthenticationEntity, consumer: Consumer?) {
        project.updateFromConsumer(authEntity.entityId, consumer)
        savedProjectRepository.saveProject(project)
    }

    /**
     * A Completable that completes only once it has a subscriber and onPacifierCompleted has been
     * called, in either order. Whichever of the two happens second triggers onComplete.
     */
    class AnimationCompleteCompletable : Completable(), PacifierCompletionCallback {
        var isPacifierComplete = false
        var observer: CompletableObserver? = null

        /**
         * Only the most recent observer is kept. If the pacifier already finished, the new
         * subscriber completes immediately.
         */
        override fun subscribeActual(observer: CompletableObserver) {
            this.observer = observer
            checkCompleteAndNotify()
        }

        private fun checkCompleteAndNotify() {
            if (isPacifierComplete)
                observer?.onComplete()
        }

        /**
         * If nothing has subscribed yet, the flag is kept so that a later subscribeActual can
         * complete the subscriber.
         */
        override fun onPacifierCompleted() {
            isPacifierComplete = true
            checkCompleteAndNotify()
        }
    }
}
