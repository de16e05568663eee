/*
 * Compound LinearLayout that inflates its binding into itself and shows one fake-door section: a
 * header plus a vertical list of manage-booking buttons built from a FakeDoorItem.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.databinding.ManageServicesFakeDoorItemViewBinding
import com.norrino.consumer.handy.v2.manageBooking.adapter.HandyManageBookingButtonsAdapter

internal class ManageServicesFakeDoorItemView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(
    context,
    attrs
) {
    private val binding: ManageServicesFakeDoorItemViewBinding =
        ManageServicesFakeDoorItemViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    fun bind(fakeDoorItem: FakeDoorItem) {
        val header = fakeDoorItem.label
        // A null button list becomes an empty list, so the section shows only its header instead
        // of failing.
        val options = fakeDoorItem.manageButtons ?: emptyList()
        binding.header.text = header
        // Each bind creates a fresh layout manager and adapter, so binding again fully replaces
        // the previous section's buttons.
        binding.manageBookingButtonsRv.layoutManager = LinearLayoutManager(context)
        binding.manageBookingButtonsRv.adapter =
            HandyManageBookingButtonsAdapter().apply { submitList(options) }
    }
}
