package com.belnomex.ui.components.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ListBottomSheetDialogBinding
import com.belnomex.ui.utility.OffsetDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet with a header (back icon, back text and close icon), an optional title, an
 * optional custom view and a list of ListBottomSheetItem rows. The back icon dismisses this sheet;
 * the close icon runs the setOnClose action, which dismisses by default.
 */
class ListBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    private val binding = ListBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
    private val adapter = ListBottomSheetAdapter()
    private var onClose: () -> Unit = { dismiss() }

    /**
     * Runs whenever the sheet is dismissed.
     */
    var onDismiss: () -> Unit = {}

    init {
        super.setContentView(binding.root)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
        binding.backIcon.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { onClose() }
        setOnDismissListener { onDismiss() }
        setTitleText("")
    }

    /**
     * An empty title hides the title line, and the first row's divider with it.
     */
    fun setTitleText(title: String): ListBottomSheetDialog = apply {
        binding.titleText.text = title
        binding.titleText.isVisible = title.isNotEmpty()
        adapter.titleVisible = title.isNotEmpty()
    }

    /**
     * The provider receives this sheet, so a row's action can dismiss it.
     */
    fun updateItems(items: (ListBottomSheetDialog) -> List<ListBottomSheetItem>): ListBottomSheetDialog = apply {
        adapter.submitList(items(this))
    }

    fun setAdapterDelegate(delegate: ListBottomAdapterDelegate) {
        adapter.adapterDelegate = delegate
    }

    fun setBackIconVisible(value: Boolean) {
        binding.backIcon.isVisible = value
    }

    fun setBackText(text: String) {
        binding.backText.text = text
    }

    fun setBackBottomDividerVisible(value: Boolean) {
        binding.backBottomDivider.isVisible = value
    }

    fun setOnClose(action: () -> Unit) {
        onClose = action
    }

    fun useBottomSheetItemDecoration() {
        binding.itemList.addItemDecoration(
            OffsetDividerItemDecoration(context.resources.getDimensionPixelSize(R.dimen.margin_2))
        )
    }

    /**
     * Places the view between the title and the list; the header stays.
     */
    override fun setContentView(view: View) {
        binding.customContent.removeAllViews()
        binding.customContent.addView(view)
    }
}
