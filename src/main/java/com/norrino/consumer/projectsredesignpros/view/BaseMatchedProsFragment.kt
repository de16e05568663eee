/*
 * Gives the matched-pros fragments one shared view lifecycle. onCreateView inflates the subclass's
 * binding through bindingInflater and then calls setup. onViewCreated calls setObservers, and
 * onDestroyView drops the binding. Subclasses supply the binding factory, the view model and these
 * two hooks.
 */
package com.norrino.consumer.projectsredesignpros.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel

abstract class BaseMatchedProsFragment<VB : ViewBinding> : HaBaseFragment(0) {

    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB get() = _binding as VB

    /**
     * The view model var is annotated with [activityViewModels] delegate by its subclasses
     */
    abstract val viewModel: ProjectMatchedProsViewModel
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Setup listeners, click listeners etc
     */
    abstract fun setup()

    /**
     * Observes view model state here
     */
    abstract fun setObservers()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves attaching the returned root to the fragment
        // machinery. Setup runs after this assignment because it reads binding.
        _binding = bindingInflater(inflater, container, false)
        setup()
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the field stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
