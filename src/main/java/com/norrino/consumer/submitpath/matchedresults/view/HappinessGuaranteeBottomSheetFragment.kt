/*
 * Shows a bottom sheet that greets the cached consumer and offers two buttons. It must be created
 * through newInstance, which puts the parcelable args into the arguments bundle. onCreate reads
 * them back and throws if they are missing, and onViewCreated then sets the header and wires the
 * buttons from them.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.databinding.FragmentHappinessGuaranteeBottomSheetBinding
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.utility.ViewBindingBottomSheetDialogFragment

class HappinessGuaranteeBottomSheetFragment() : ViewBindingBottomSheetDialogFragment(
    layoutId = R.layout.fragment_happiness_guarantee_bottom_sheet)
{
    companion object {
        const val FRAGMENT_ARGS_KEY = "FRAGMENT_ARGS"

        /**
         * This is the way to create the sheet, since a bare constructor call leaves no arguments
         * and onCreate then throws.
         */
        fun newInstance(args: ServiceGuaranteeBottomSheetFragmentArgs):
                HappinessGuaranteeBottomSheetFragment {
            val bundle = Bundle().apply {
                putParcelable(FRAGMENT_ARGS_KEY, args)
            }
            return HappinessGuaranteeBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var args: ServiceGuaranteeBottomSheetFragmentArgs

    private val binding: FragmentHappinessGuaranteeBottomSheetBinding by viewBinding(
        FragmentHappinessGuaranteeBottomSheetBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = arguments?.getParcelable(FRAGMENT_ARGS_KEY) ?:
                throw Exception("This fragment has to be passed arguments - use newInstance!")

        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onViewCreated.
        setStyle(
            STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setHeaderText()
        initButtons()
    }

    private fun setHeaderText()
    {
        var text = getString(R.string.hg_heading)

        // With a non-empty first name, the header becomes the heading plus a comma, a space and
        // that name. A missing cached consumer, or a null or empty name, leaves the plain heading.
        ConsumerManager.getInstance().cachedConsumer?.firstName?.let { name ->
            if(name.isNotEmpty())
            {
                text += ", $name"
            }
        }

        binding.contactSheetHeader.text = text
    }

    private fun initButtons()
    {
        // Without a srOid the manage button is hidden, and when shown it only dismisses the sheet.
        // The other button first opens the default screen and then dismisses.
        if(args.srOid == null)
        {
            binding.contactSheetManageMyProjectButton.visibility = View.GONE
        }

        binding.contactSheetManageMyProjectButton.setOnClickListener {
            dismiss()
        }

        binding.contactSheetStartANewProjectButton.setOnClickListener {
            NavigationHelper.launchDefaultAction(activity as Activity, false)
            dismiss()
        }
    }
}
