/*
 * Shows the list bottom sheet in the themed activity and checks its title, rows, custom content
 * and buttons. Rows are read from the sheet's RecyclerView after show() and a main-looper idle,
 * which lets them be laid out. One test uses built-in row types on a titled sheet. The other has
 * no title and uses custom content, an adapter delegate for a radio row, and close and back
 * controls.
 */
package com.belnomex.ui.components

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.R
import com.belnomex.ui.ThemedActivity
import com.belnomex.ui.components.bottomsheet.ListBottomAdapterDelegate
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem
import com.belnomex.ui.components.bottomsheet.ListBottomSheetViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListBottomSheetDialogTest {
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    /**
     * Fails the test if the sheet has no item list.
     */
    private fun ListBottomSheetDialog.list() = findViewById<RecyclerView>(R.id.item_list)!!

    /**
     * Works only for rows the RecyclerView has laid out, so callers idle the looper after show().
     */
    private fun ListBottomSheetDialog.row(position: Int) =
        list().findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun rowsRunTheirActionsWithTheSheetAndCloseDismisses() {
        val tapped = mutableListOf<String>()
        var dismissed = false
        // The items lambda is given the sheet, so a row's action can dismiss the sheet it sits in.
        val sheet = ListBottomSheetDialog(activity)
            .setTitleText("Manage project")
            .updateItems { sheet ->
                listOf(
                    ListBottomSheetItem.SimpleText("Mark as done") { tapped += "done"; sheet.dismiss() },
                    ListBottomSheetItem.ParagraphTitle("Why"),
                    ListBottomSheetItem.ParagraphText("Because"),
                )
            }
        sheet.onDismiss = { dismissed = true }
        sheet.show()
        shadowOf(getMainLooper()).idle()

        assertEquals("Manage project", sheet.findViewById<TextView>(R.id.title_text)!!.text.toString())
        // A paragraph row is itself a TextView.
        assertEquals("Because", (sheet.row(2) as TextView).text.toString())
        // With a title, the first row keeps its divider.
        assertEquals(View.VISIBLE, sheet.row(0).findViewById<View>(R.id.bottom_sheet_item_simple_text_divider).visibility)

        // The row's action records the tap and dismisses the sheet; idle lets the dismissal and
        // its callback run.
        sheet.row(0).performClick()
        shadowOf(getMainLooper()).idle()

        assertEquals(listOf("done"), tapped)
        assertFalse(sheet.isShowing)
        assertTrue(dismissed)
    }

    @Test
    fun untitledSheetTakesCustomContentDelegateRowsAndACloseAction() {
        var closed = false
        var confirmed = false
        val radio = RadioButton(activity).apply { text = "Hired someone else" }
        val custom = TextView(activity).apply { text = "custom" }
        // An empty title hides the title view.
        val sheet = ListBottomSheetDialog(activity).setTitleText("")
        // The custom view is placed inside the sheet's custom_content container.
        sheet.setContentView(custom)
        sheet.setBackText("Delete project")
        sheet.setBackIconVisible(true)
        sheet.setOnClose { closed = true }
        // Every item gets view type 0, and the holder's bind casts to SimpleRadioButton, so it can
        // only bind that item type.
        sheet.setAdapterDelegate(object : ListBottomAdapterDelegate {
            override fun getItemViewType(item: ListBottomSheetItem) = 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : ListBottomSheetViewHolder<ListBottomSheetItem>(TextView(parent.context)) {
                    override fun bind(item: ListBottomSheetItem) {
                        (itemView as TextView).text = (item as ListBottomSheetItem.SimpleRadioButton).radioButtons[0].text
                        // A tap on the row calls the item's button action; the test expects this
                        // to run the last lambda given to SimpleRadioButton.
                        itemView.setOnClickListener { item.onButtonClick() }
                    }
                }
        })
        sheet.updateItems {
            listOf(
                ListBottomSheetItem.SimpleText("First") {},
                ListBottomSheetItem.SimpleRadioButton(listOf(radio), {}, { confirmed = true }),
            )
        }.show()
        shadowOf(getMainLooper()).idle()

        assertEquals(View.GONE, sheet.findViewById<View>(R.id.title_text)!!.visibility)
        // Without a title, the first row's divider is hidden.
        assertEquals(View.GONE, sheet.row(0).findViewById<View>(R.id.bottom_sheet_item_simple_text_divider).visibility)
        assertEquals(custom.parent, sheet.findViewById<ViewGroup>(R.id.custom_content))
        assertEquals("Hired someone else", (sheet.row(1) as TextView).text.toString())
        sheet.row(1).performClick()
        assertTrue(confirmed)

        // Close runs its action but leaves the sheet showing; the back icon dismisses it.
        sheet.findViewById<View>(R.id.close_button)!!.performClick()
        assertTrue(closed)
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.back_icon)!!.performClick()
        assertFalse(sheet.isShowing)
    }
}
