/*
 * Base bottom sheet that inflates the layout whose resource id is passed to its constructor, and
 * ignores show calls while the sheet is already added to a fragment manager.
 */
package com.norrino.consumer.utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ViewBindingBottomSheetDialogFragment(
    val layoutId: Int
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot must stay false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(layoutId, container, false)
    }

    // Avoids showing the same sheet twice while it is already attached.
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }
}
