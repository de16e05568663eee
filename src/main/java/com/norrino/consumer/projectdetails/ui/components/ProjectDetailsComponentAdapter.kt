/*
 * Renders the project details screen as a RecyclerView list of mixed components. getItemViewType
 * maps each item's concrete UI state class to a ViewTypes ordinal, onCreateViewHolder turns that
 * ordinal into the matching binding and view holder, and onBindViewHolder casts the item back to
 * its state class for that holder. The three methods must agree on the class-to-type mapping to
 * stay consistent. One shared view model is handed to most holders, each time cast to a narrower
 * interface.
 */
package com.norrino.consumer.projectdetails.ui.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.DialogFragmentProjectDetails2Binding
import com.norrino.consumer.databinding.FragmentProjectDetailsFooterBinding
import com.norrino.consumer.databinding.ItemProjectDetailsProsListBinding
import com.norrino.consumer.databinding.ProjectDetailsDirectoryComponentBinding
import com.norrino.consumer.databinding.ProjectDetailsNoProsSectionBinding
import com.norrino.consumer.databinding.ProjectDetailsServiceDirectComponentBinding
import com.norrino.consumer.projectdetails.ui.BaseProjectDetailsViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent.ViewTypes
import com.norrino.consumer.projectdetails.ui.components.details.DetailsUiState
import com.norrino.consumer.projectdetails.ui.components.details.DetailsViewHolder
import com.norrino.consumer.projectdetails.ui.components.details.DetailsViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.directory.DirectoryUiState
import com.norrino.consumer.projectdetails.ui.components.directory.DirectoryViewHolder
import com.norrino.consumer.projectdetails.ui.components.directory.DirectoryViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.footer.FooterDisplayViewHolder
import com.norrino.consumer.projectdetails.ui.components.footer.FooterUiState
import com.norrino.consumer.projectdetails.ui.components.nopros.NoProsUiState
import com.norrino.consumer.projectdetails.ui.components.nopros.NoProsViewHolder
import com.norrino.consumer.projectdetails.ui.components.proslist.ProsListUiState
import com.norrino.consumer.projectdetails.ui.components.proslist.ProsListViewHolder
import com.norrino.consumer.projectdetails.ui.components.proslist.ProsListViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.servicedirect.ServiceDirectUiState
import com.norrino.consumer.projectdetails.ui.components.servicedirect.ServiceDirectViewHolder
import com.norrino.consumer.projectdetails.ui.components.servicedirect.ServiceDirectViewModelInterface
import com.norrino.consumer.utility.diffUtilItemCallBack

/**
 * viewModel is never used as its declared type; each holder branch casts it, so the object passed
 * in must implement every interface those branches need, or creating that holder throws
 * ClassCastException.
 */
class ProjectDetailsComponentAdapter(
    private val viewModel: ProjectDetailsAdapterViewModelInterface,
) : ListAdapter<ProjectDetailsAdapterComponent, RecyclerView.ViewHolder>(
    EQUALITY_ONLY_DIFFER
) {
    companion object {
        @JvmStatic
        val EQUALITY_ONLY_DIFFER: DiffUtil.ItemCallback<ProjectDetailsAdapterComponent> =
            diffUtilItemCallBack<ProjectDetailsAdapterComponent, Int> { 0 }
    }

    /**
     * viewType is an ordinal produced by getItemViewType. Each binding is inflated with
     * attachToParent false because RecyclerView adds the item view itself. NoProsViewHolder gets
     * no view model, and a type not listed throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewTypes.PROS_LIST.ordinal -> {
                ProsListViewHolder(
                    ItemProjectDetailsProsListBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), viewModel as ProsListViewModelInterface
                )
            }
            ViewTypes.SERVICE_DIRECT.ordinal -> {
                ServiceDirectViewHolder(
                    ProjectDetailsServiceDirectComponentBinding.inflate(
                        inflater,
                        parent, false
                    ), viewModel as ServiceDirectViewModelInterface
                )
            }
            ViewTypes.DIRECTORY.ordinal -> {
                DirectoryViewHolder(
                    ProjectDetailsDirectoryComponentBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), viewModel as DirectoryViewModelInterface
                )
            }
            ViewTypes.DETAILS.ordinal -> {
                DetailsViewHolder(
                    DialogFragmentProjectDetails2Binding.inflate(
                        inflater,
                        parent,
                        false
                    ), viewModel as DetailsViewModelInterface
                )
            }
            // The footer holder takes the base project details view model interface rather than a
            // component-specific one.
            ViewTypes.HELP_CENTER_DISPLAY.ordinal -> {
                FooterDisplayViewHolder(
                    FragmentProjectDetailsFooterBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), viewModel as BaseProjectDetailsViewModelInterface
                )
            }
            ViewTypes.PROS_LIST.ordinal -> ProsListViewHolder(
                ItemProjectDetailsProsListBinding.inflate(
                    inflater,
                    parent,
                    false
                ), viewModel as ProsListViewModelInterface
            )
            ViewTypes.NO_PROS_MSG.ordinal -> NoProsViewHolder(
                ProjectDetailsNoProsSectionBinding.inflate(
                    inflater,parent,false
                )
            )
            else -> throw IllegalStateException()
        }
    }

    /**
     * The holder's class was chosen in onCreateViewHolder from the class of the item at this
     * position, so each cast back to a UI state matches that holder. DirectoryViewHolder binds
     * without any state, and a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProsListViewHolder -> holder.bind(getItem(position) as ProsListUiState)
            is ServiceDirectViewHolder -> holder.bind(getItem(position) as ServiceDirectUiState)
            is DirectoryViewHolder -> holder.bind()
            is DetailsViewHolder -> holder.bind(getItem(position) as DetailsUiState)
            is FooterDisplayViewHolder -> holder.bind(getItem(position) as FooterUiState)
            is ProsListViewHolder -> holder.bind(getItem(position) as ProsListUiState)
            is NoProsViewHolder -> holder.bind(getItem(position) as NoProsUiState)
        }
    }

    /**
     * Maps the item's concrete class to an enum constant and returns its ordinal; for example, a
     * DetailsUiState gives DETAILS, ordinal 4. Reordering ViewTypes changes these ints, which
     * stays consistent because onCreateViewHolder compares against the same ordinals. Any other
     * component class throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ProsListUiState -> ViewTypes.PROS_LIST
            is ServiceDirectUiState -> ViewTypes.SERVICE_DIRECT
            is DirectoryUiState -> ViewTypes.DIRECTORY
            is DetailsUiState -> ViewTypes.DETAILS
            is FooterUiState -> ViewTypes.HELP_CENTER_DISPLAY
            is ProsListUiState -> ViewTypes.PROS_LIST
            is NoProsUiState -> ViewTypes.NO_PROS_MSG
            else -> throw IllegalStateException()
        }.ordinal
    }
}
