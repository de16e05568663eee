package com.norrino.consumer.submitpath.scrolly

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.norrino.consumer.LoadingDialogManager
import com.norrino.consumer.mvp.ViewPresenter

/**
 * Base of the MVP fragments whose presenter is a [P]: the loading dialog they show is the host
 * activity's (a [LoadingDialogManager]); detached or hosted elsewhere, nothing is shown.
 */
abstract class BaseMvpCustomAnimationFragment<P : ViewPresenter> : Fragment() {

    fun showLoadingDialog(@StringRes stringId: Int) {
        (activity as? LoadingDialogManager)?.showLoadingDialog(stringId)
    }

    fun dismissLoadingDialog() {
        (activity as? LoadingDialogManager)?.dismissLoadingDialog()
    }
}
