/*
 * Shows a horizontal carousel that snaps one page at a time, with a row of page dots below it.
 * setItems builds a new HomeAdapter from the items and rebuilds the dots when their count changes.
 * It then selects page 0. The snap helper tracks the adapter position of the view it snaps to and
 * calls its listeners when that position changes. onFinishInflate registers one listener, which
 * posts onCarouselScrolled to raise the selected card and recolor the dots. listener must be
 * assigned before setItems, because the adapter is built from it.
 */
package com.norrino.consumer.home.carousel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.CommonCarouselBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.goneIf
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeAdapter
import com.norrino.consumer.home.HomeViewModelInterface
import com.norrino.consumer.utility.SpaceDividerItemDecoration
import kotlin.properties.Delegates

class CarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * The carousel layout is inflated straight into this FrameLayout, so its views are children of
     * this view.
     */
    private val binding = CommonCarouselBinding.inflate(LayoutInflater.from(context), this, true)
    private val indicatorGray = ContextCompat.getColor(context, R.color.gray2)
    private val indicatorOrange = ContextCompat.getColor(context, R.color.primary_1)
    /**
     * Used as translationZ: the selected card rises to 4dp and the others sit at 2dp.
     */
    private val selectedElevation = 4.dp.toFloat()
    private val unselectedElevation = 2.dp.toFloat()
    /**
     * In milliseconds; shared by the card elevation and dot color animations.
     */
    private val animationDuration = 150L


    /**
     * setItems reads this to build the adapter, so it must be set first or the lateinit access
     * throws.
     */
    lateinit var listener: HomeViewModelInterface

    private val snapHelper = object : PagerSnapHelper() {

        // Listeners fire only on a real change: 2 to 2 is silent, 2 to 3 reports 3.
        private var viewPosition: Int by Delegates.observable(0) { _, oldValue, newValue ->
            if (newValue != oldValue) {
                notifyListeners(newValue)
            }
        }
        // A set, so registering the same lambda instance twice still calls it once per change.
        private val listeners = mutableSetOf<(Int) -> Unit>()

        // The snap helper asks this method for the view to settle on, and the override uses that
        // moment to record the snapped position.
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            val snapView = super.findSnapView(layoutManager)
            if (snapView == null) {
                // With nothing to snap to, 0 is recorded in viewPosition, so a later snap back to
                // the previous position is reported again.
                viewPosition = 0
            } else {
                // getPosition gives the adapter position, which is what onCarouselScrolled
                // compares cards and dots against.
                viewPosition = layoutManager.getPosition(snapView)
            }
            return snapView
        }

        fun addListener(listener: (Int) -> Unit) {
            listeners.add(listener)
        }

        private fun notifyListeners(position: Int) {
            listeners.forEach { listener ->
                listener(position)
            }
        }
    }

    /**
     * Runs only after inflation from XML, so the layout manager, spacing and snapping exist only
     * for inflated instances.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.carouselRecyclerView.let { carouselRecyclerView ->
            carouselRecyclerView.layoutManager =
                LinearLayoutManager(carouselRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // adding 16dp between each item
            carouselRecyclerView.addItemDecoration(SpaceDividerItemDecoration(16.dp, 0))
            snapHelper.apply {
                addListener {
                    // Posting runs the update on a later turn of the message loop, outside the
                    // snap helper's findSnapView call.
                    carouselRecyclerView.post {
                        onCarouselScrolled(it)
                    }
                }
                // Attached after the listener is added, so a position change found during
                // attaching is already reported.
                attachToRecyclerView(carouselRecyclerView)
            }
        }
    }

    /**
     * Each call replaces the adapter with a new one, so the list starts again at its first page.
     */
    fun setItems(items: List<AdapterItem.CarouselItem>) {
        binding.carouselRecyclerView.let { carouselRecyclerView ->
            HomeAdapter(listener).apply {
                submitList(items)
            }.also {
                carouselRecyclerView.adapter = it
            }
        }

        binding.carouselPageIndicators.let { carouselPageIndicators ->
            if (carouselPageIndicators.childCount != items.size) {
                binding.carouselPageIndicators.removeAllViews()
                repeat(items.size) {
                    binding.carouselPageIndicators.addView(
                        View(context).apply {
                            // setBackgroundColor gives each dot a ColorDrawable, which
                            // onCarouselScrolled casts to read the current color.
                            setBackgroundColor(indicatorGray)
                        }, LinearLayout.LayoutParams(24.dp, 4.dp)
                    )
                }
            }
        }

        // Selects page 0 directly rather than through the snap helper, to match the fresh adapter.
        onCarouselScrolled(0)
        // One item hides the dots and shows the divider; zero items hides the whole content.
        binding.carouselPageIndicators.goneIf(items.size < 2)
        binding.carouselEmptyDivider.visibleIf(items.size < 2)
        binding.root.goneIf(items.isEmpty())
    }

    private fun onCarouselScrolled(position: Int) {
        binding.carouselRecyclerView.let { carouselRecyclerView ->
            carouselRecyclerView.children.forEach { view ->
                if (view is CardView) {
                    // A child with no adapter position (-1) never equals a valid position, so it
                    // gets the unselected elevation.
                    val isSelected = carouselRecyclerView.getChildAdapterPosition(view) == position
                    view.animate().setDuration(animationDuration)
                        .translationZ(if (isSelected) selectedElevation else unselectedElevation)
                }
            }
        }

        binding.carouselPageIndicators.let { carouselPageIndicators ->
            carouselPageIndicators.children.forEachIndexed { index, view ->
                val fromColor = (view.background as ColorDrawable).color
                // Only the newly selected dot and any dot not yet gray are animated; all others
                // are already gray and left alone.
                if (index == position || fromColor != indicatorGray) {
                    // With four dots, dot 0 orange and position 2: dot 0 fades to gray, dot 2
                    // fades to orange, and dots 1 and 3 are not touched.
                    val toColor = if (index == position) indicatorOrange else indicatorGray
                    with(ValueAnimator.ofArgb(fromColor, toColor)) {
                        duration = animationDuration
                        addUpdateListener {
                            view.setBackgroundColor(it.animatedValue as Int)
                        }
                        start()
                    }
                }
            }
        }
    }
}
