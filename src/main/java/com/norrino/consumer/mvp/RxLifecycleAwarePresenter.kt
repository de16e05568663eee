package com.norrino.consumer.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

/**
 * Presenter that keeps track of all subscriptions, added with [addManagedDisposable] and disposes
 * them automatically upon view destroy i.e. [android.app.Activity] or [android.app.Fragment]
 */
abstract class RxLifecycleAwarePresenter : ViewPresenter {

    /**
     * Both containers are created only in onViewCreated, so calling addManagedDisposable before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var compositeDisposables: CompositeDisposable
    lateinit var compositeJobs: HashSet<Job>

    fun addManagedDisposable(disposable: Disposable) {
        compositeDisposables.add(disposable)
    }

    fun addManagedDisposable(job: Job) {
        compositeJobs.add(job)
    }

    override fun onViewCreated() {
        compositeDisposables = CompositeDisposable()
        compositeJobs = HashSet()
    }

    override fun onViewDestroyed() {
        // The guards let onViewDestroyed run even if onViewCreated never did. A disposed
        // CompositeDisposable disposes anything added later at once.
        if (::compositeDisposables.isInitialized) {
            compositeDisposables.dispose()
        }
        if (::compositeJobs.isInitialized) {
            compositeJobs.forEach { it.cancel() }
        }
    }
}
