/*
 * Shows items in a horizontal RecyclerView that snaps one page at a time, with a row of bar
 * indicators beneath it. The snap helper records the adapter position of the view it snaps to and
 * calls its callbacks only when that position changes. onFinishInflate registers a callback that
 * posts onCarouselScrolled, which raises the selected card and recolours the indicators. The
 * listener must be set before setItems, which hands it to a new adapter, rebuilds the indicators
 * when the count changes and resets the highlight to position 0.
 */
package com.norrino.consumer.common.carousel

import android.content.Context
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.databinding.CommonCarouselBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.goneIf
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.utility.SpaceDividerItemDecoration

import kotlin.properties.Delegates

/** Horizontally snapping carousel of [CarouselItem]s with page indicators. */
class CarouselView : FrameLayout {
  /**
   * Reading this before it is assigned throws, and setItems reads it.
   */
  lateinit var listener: CarouselListener

  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

  private val indicatorGray = ContextCompat.getColor(context, R.color.gray2)
  private val indicatorOrange = ContextCompat.getColor(context, R.color.primary_1)
  /**
   * The snapped card is raised to 4dp and every other card sits at 2dp, both applied as
   * translationZ.
   */
  private val selectedElevation = 4.dp.toFloat()
  private val unselectedElevation = 2.dp.toFloat()
  private val animationDuration = 150L
  private val binding = CommonCarouselBinding.inflate(LayoutInflater.from(context), this, true)

  // Reports the snapped position to its listeners whenever it changes
  private val snapHelper =
    object : PagerSnapHelper() {
      // Every assignment runs this block, but callbacks fire only when the value differs, so
      // repeated snap lookups on the same page stay silent.
      private var viewPosition by Delegates.observable(0) { _, oldValue, newValue ->
        if (newValue != oldValue) notifyListeners(newValue)
      }
      private val listeners = mutableSetOf<(Int) -> Unit>()

      override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val view = super.findSnapView(layoutManager)
        // With no snap view, viewPosition falls back to 0.
        if (view == null) {
          // An empty list therefore reports page 0 to the callbacks.
          viewPosition = 0
        } else {
          viewPosition = layoutManager.getPosition(view)
        }
        return view
      }

      fun addListener(listener: (Int) -> Unit) {
        listeners.add(listener)
      }

      fun notifyListeners(position: Int) {
        listeners.forEach { it(position) }
      }
    }

  override fun onFinishInflate() {
    super.onFinishInflate()
    with(binding.carouselRecyclerView) {
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

      addItemDecoration(SpaceDividerItemDecoration(16.dp, 0))

      // Posting moves the indicator and elevation update out of the snap lookup and onto the
      // view's message queue.
      snapHelper.addListener { position -> post { onCarouselScrolled(position) } }
      snapHelper.attachToRecyclerView(this)
    }
  }

  fun setItems(items: List<CarouselItem>) {
    // A new adapter is built on every call; its second argument is true only for zero or one item.
    binding.carouselRecyclerView.adapter =
      CarouselAdapter(listener, items.size < 2)
        .apply { submitList(items) }

    with(binding) {
      // We don't need to update the indicators if they are the correct size
      if (this.carouselPageIndicators.childCount != items.size) {
        carouselPageIndicators.removeAllViews()
        repeat(items.size) {
          // Each indicator is a 24dp by 4dp bar that starts gray.
          carouselPageIndicators.addView(View(context).apply { setBackgroundColor(indicatorGray) }, LinearLayout.LayoutParams(24.dp, 4.dp))
        }
      }
      // The highlight is reset to the first page even if the list was scrolled before.
      onCarouselScrolled(0)

      // With one item the indicators are gone and the empty divider shows; with zero items the
      // whole root is gone as well.
      carouselPageIndicators.goneIf(items.size < 2)
      carouselEmptyDivider.visibleIf(items.size < 2)
      root.goneIf(items.isEmpty())
    }
  }

  /** When the carousel is scrolled we may need to update the elevation and page indicator. */
  private fun onCarouselScrolled(position: Int) {

    with(binding) {
      // Animate the elevation change of each CardView
      carouselRecyclerView.children.forEach { child ->
        (child as? CardView)?.animate()?.setDuration(animationDuration)?.translationZ(if (carouselRecyclerView.getChildAdapterPosition(child) == position) selectedElevation else unselectedElevation)
      }

      // Animate the color changes of the page indicators
      carouselPageIndicators.children.forEachIndexed { index, child ->
        val bg = child.background as ColorDrawable
        val color = bg.color
        // Only the newly selected bar and bars that are currently orange are animated. For
        // example, moving from page 1 to page 2 turns bar 1 from orange to gray and bar 2 from
        // gray to orange, while the other bars stay as they are.
        if (index == position || color == indicatorOrange) {
          ValueAnimator.ofArgb(color, if (index == position) indicatorOrange else indicatorGray).run {
            duration = animationDuration
            addUpdateListener {
              child.setBackgroundColor(it.animatedValue as Int)
            }
            start()
          }
        }
      }
    }
  }
}
