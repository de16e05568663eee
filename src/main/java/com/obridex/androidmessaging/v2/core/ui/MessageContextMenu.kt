/*
 * Shows a list of text options in a popup window beside a message view and reports which one was
 * tapped. The Builder collects the item strings and a click callback. Its create step inflates one
 * row per item, measures the whole layout and wraps it in a focusable PopupWindow of exactly that
 * size. Because the window's height is fixed at creation, willFitOnScreen and the companion's
 * offset helpers can be used before show to choose the vertical offset.
 */
package com.obridex.androidmessaging.v2.core.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.MessagePopupWindowBinding
import com.obridex.androidmessaging.databinding.MessagePopupWindowItemBinding

class MessageContextMenu private constructor(
  private val popupWindow: PopupWindow
) {

  fun show(
    anchor: View,
    xOffset: Int = 0,
    yOffset: Int = 0,
    gravity: Int = Gravity.CENTER_VERTICAL or Gravity.END
  ) {
    // With clipping off, the window may extend past the screen edges instead of being pushed
    // inside them.
    popupWindow.isClippingEnabled = false
    popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity)
  }

  fun dismiss() = popupWindow.dismiss()

  /**
   * Adds the anchor's y, its height, the popup height and a fixed 70 px padding, then compares the
   * sum with the display height; anchor.y is relative to the anchor's parent, not to the screen.
   */
  fun willFitOnScreen(anchor: View) =
    anchor.y + anchor.height + popupWindow.height + POPUP_WINDOW_TOP_PADDING < Resources.getSystem().displayMetrics.heightPixels

  class Builder(context: Context) {

    private val binding = MessagePopupWindowBinding.inflate(LayoutInflater.from(context))

    private var items: List<String> = emptyList()

    private var onClickListener: (MessageContextMenu, index: Int) -> Unit = { _, _ -> }

    fun setItems(vararg items: String) = this.apply {
      this.items = items.toList()
    }

    fun setOnClickListener(onClickListener: (MessageContextMenu, index: Int) -> Unit) = this.apply {
      this.onClickListener = onClickListener
    }

    fun create(): MessageContextMenu {
      val binders = items.map { item ->
        MessagePopupWindowItemBinding.inflate(
          LayoutInflater.from(binding.root.context),
          binding.content,
          true
        ).apply {
          root.text = item
        }
      }

      val itemListSize = binders.size
      // With two or more rows, the first row gets extra top padding and the last row extra bottom
      // padding; a single row keeps its own padding.
      if (itemListSize > 1) {
        val margin = binding.root.context.resources.getDimensionPixelOffset(
          R.dimen.margin_base_4
        )
        binders.first().root.setPadding(
          binders.first().root.paddingLeft,
          margin,
          binders.first().root.paddingRight,
          binders.first().root.paddingBottom
        )
        binders.last().root.setPadding(
          binders.last().root.paddingLeft,
          binders.last().root.paddingTop,
          binders.last().root.paddingRight,
          margin
        )
      }
      // Measuring with no constraints gives the content's natural size, so this must run after all
      // rows are added.
      binding.root.measure(
        View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED
      )

      val popupWindow = PopupWindow(
        binding.root,
        binding.root.measuredWidth,
        binding.root.measuredHeight,
        true,
      )
      popupWindow.elevation = POPUP_WINDOW_ELEVATION

      // Listeners are attached once the menu exists, so each callback receives that menu, for
      // example to dismiss it, together with the row's index in items.
      return MessageContextMenu(popupWindow).also { menu ->
        binders.forEachIndexed { index, binder ->
          binder.root.setOnClickListener { onClickListener(menu, index) }
        }
      }
    }

    /**
     * Builds a new menu on every call and returns it already showing.
     */
    fun show(
      anchor: View,
      xOffset: Int = 0,
      yOffset: Int = 0,
      gravity: Int = Gravity.CENTER_VERTICAL or Gravity.END
    ) = this.create().apply {
      show(anchor, xOffset, yOffset, gravity)
    }
  }

  companion object {

    private const val POPUP_WINDOW_ELEVATION = 20F
    private const val POPUP_WINDOW_TOP_PADDING = 70

    private fun getVisibleHeight(view: View) = Rect().apply {
      view.getGlobalVisibleRect(this)
    }.height()

    /**
     * Shifts the menu left by a quarter of the anchor width, for example -50 for a 200 px wide
     * anchor; integer division rounds toward zero.
     */
    fun getDefaultContextMenuXOffset(anchor: View): Int = (anchor.width).div(-4)
    fun getDefaultContextMenuYOffset(anchor: View, contextMenu: MessageContextMenu): Int {
      // For a visible height of 400 px the offset is 50, which becomes -50 when the menu fits and
      // +50 otherwise.
      val offset = (getVisibleHeight(anchor) / 8)
      return if (contextMenu.willFitOnScreen(anchor)) {
        -offset
      } else {
        offset
      }
    }
  }
}
