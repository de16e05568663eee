/*
 * Renders a home screen as a vertical RecyclerView of sections, where each AdapterItem subclass is
 * drawn by its own view holder. getItemViewType turns the item's subclass into a ViewType ordinal,
 * onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder casts the item to
 * the subclass that holder expects, so the three when blocks must stay in step. Every holder
 * reports taps through the single Listener given to the adapter. The category and popular-project
 * sections both read the cached homeScreenIconTest decision to choose between a flexbox grid and a
 * linear list. Holders clear their containers at the start of each bind and rebuild their child
 * rows, so a recycled holder does not carry rows over from an earlier item.
 */
package com.norrino.consumer.submitpath.home2020

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.github.mmin18.widget.RealtimeBlurView
import com.google.android.flexbox.FlexboxLayout
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.submitpath.home2020.HomePresenter2020.AdapterItem
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.home2020.model.CarouselItem
import com.norrino.consumer.submitpath.home2020.model.CarouselItemImageAlignment
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.utility.SpaceDividerItemDecoration
import com.norrino.consumer.utility.TypefaceSpan
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.goneIf
import com.norrino.consumer.utility.view.inflateIntoSelf
import com.squareup.picasso.Picasso

/**
 * Holds the listener and test manager for its whole life and passes them to each holder it
 * creates. The list of sections arrives through ListAdapter.submitList and is compared with
 * DIFF_CALLBACK.
 */
class HomeAdapter2020(
    private val listener: Listener,
    private val abTestManager: ABTestManager
) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * RecyclerView sees the ordinals of these entries as integer view types. Reordering the
     * entries changes the numbers, but the mapping stays consistent because getItemViewType and
     * onCreateViewHolder both go through this enum.
     */
    internal enum class ViewType {
        Welcome,
        Search,
        Carousel,
        BrowseByCategory,
        PopularProjects,
        Trending,
        GetInspired,
        ;

        companion object {
            /**
             * values() builds a new array on each call, and onCreateViewHolder reads this array on
             * every holder creation. The lazy cache builds it once; for example, index 2 yields
             * Carousel.
             */
            val values by lazy { values() }
        }
    }

    /**
     * Callbacks fired from the holders' click handlers. The Boolean and Int arguments tell the
     * receiver which path a tap came from, as set at each call site in this adapter.
     */
    interface Listener {
        fun onSearchClicked()
        /**
         * showPopularProjects is true only when the icon test's chosen condition is 0.
         */
        fun onCategoryClicked(category: FixedPriceCategory, showPopularProjects: Boolean)
        /**
         * The only call in this adapter passes false.
         */
        fun viewAllCategoriesClicked(isFromGrid: Boolean)
        fun onCarouselItemClicked(item: CarouselItem)
        fun onTaskClicked(task: FixedPriceTask)
        /**
         * Receives true when the displayed zip label is tapped after a zip is set, and false from
         * the enter-zip button.
         */
        fun onEnterZipClicked(isModifying: Boolean)
        fun onInspirationItemClicked(inspiration: InspirationItem2020)
        fun onHandymanServicesClicked(task: FixedPriceTask)
        /**
         * position is the zero-based index of the task in the trending list; the rank shown on
         * screen is position + 1.
         */
        fun onTrendingProjectClicked(task: FixedPriceTask, position: Int)
    }

    /**
     * The when has no else branch and is used as an expression, so adding an AdapterItem subclass
     * will not compile until it has a ViewType here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdapterItem.Welcome -> ViewType.Welcome
            is AdapterItem.Search -> ViewType.Search
            is AdapterItem.Carousel -> ViewType.Carousel
            is AdapterItem.BrowseByCategory -> ViewType.BrowseByCategory
            is AdapterItem.PopularProjects -> ViewType.PopularProjects
            is AdapterItem.Trending -> ViewType.Trending
            is AdapterItem.GetInspired -> ViewType.GetInspired
        }.ordinal
    }

    /**
     * This is the inverse of getItemViewType. viewType is an ordinal produced there, so the lookup
     * into values stays in range.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.values[viewType]) {
            ViewType.Welcome -> WelcomeViewHolder(parent, listener)
            ViewType.Search -> SearchViewHolder(parent, listener)
            ViewType.Carousel -> CarouselViewHolder(parent, listener)
            ViewType.BrowseByCategory -> BrowseByCategoryViewHolder(parent, listener, abTestManager)
            ViewType.PopularProjects -> PopularProjectsViewHolder(parent, listener, abTestManager)
            ViewType.Trending -> TrendingViewHolder(parent, listener)
            ViewType.GetInspired -> GetInspiredViewHolder(parent, listener)
        }
    }

    /**
     * Each cast relies on the holder having been created for this position's view type. An item of
     * a different subclass would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is WelcomeViewHolder -> holder.bindTo(item as AdapterItem.Welcome)
            is SearchViewHolder -> holder.bindTo(item as AdapterItem.Search)
            is CarouselViewHolder -> holder.bindTo(item as AdapterItem.Carousel)
            is BrowseByCategoryViewHolder -> holder.bindTo(item as AdapterItem.BrowseByCategory)
            is PopularProjectsViewHolder -> holder.bindTo(item as AdapterItem.PopularProjects)
            is TrendingViewHolder -> holder.bindTo(item as AdapterItem.Trending)
            is GetInspiredViewHolder -> holder.bindTo(item as AdapterItem.GetInspired)
        }
    }

    companion object {
        /**
         * areItemsTheSame returns true for every pair, so DiffUtil matches positions only by
         * content equality. A section whose data changed is rebound in place rather than treated
         * as a removal plus an insertion.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdapterItem>() {
            override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = true
            override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem == newItem
        }

        /**
         * Scales the icon to 90% on press and back to 100% on release or cancel. Returning false
         * leaves the touch unconsumed, so the view still receives its normal click handling and
         * the click listeners set on it keep firing.
         */
        private fun setCategoryIconOnTouchListener(categoryView: View, imageView: ImageView) {
            // Shrink the icon while the category is pressed
            categoryView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> imageView.animate().scaleX(0.9f).scaleY(0.9f).start()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> imageView.animate().scaleX(1f).scaleY(1f).start()
                }
                false
            }
        }

        /**
         * Shows a greeting line only when the bound item carries a consumer.
         */
        private class WelcomeViewHolder(
            parent: ViewGroup,
            val listener: Listener
        ) :
            RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_welcome, false)) {

            private val welcomeText: TextView = itemView.findViewById(R.id.welcome_back_message)
            private lateinit var boundItem: AdapterItem.Welcome

            /**
             * A consumer whose firstName is null or empty gets the no-name greeting. Otherwise
             * firstName is formatted into welcome_back_message. Without a consumer the text view
             * is set to GONE, so it takes no space.
             */
            fun bindTo(item: AdapterItem.Welcome) {
                boundItem = item

                if (item.consumer != null) {
                    welcomeText.visibility = View.VISIBLE

                    if (boundItem?.consumer?.firstName.isNullOrEmpty()) {
                        welcomeText.text = itemView.context.getString(R.string.welcome_back_no_name_message)
                    } else {
                        welcomeText.text = itemView.context.getString(
                            R.string.welcome_back_message,
                            boundItem?.consumer?.firstName
                        )
                    }
                } else {
                    welcomeText.visibility = View.GONE
                }
            }
        }

        /**
         * Presents a styled search field whose taps are forwarded through an interceptor view to
         * onSearchClicked.
         */
        private class SearchViewHolder(
            parent: ViewGroup,
            val listener: Listener
        ) :
            RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_search, false)) {

            private lateinit var boundItem: AdapterItem.Search

            fun bindTo(item: AdapterItem.Search) {
                boundItem = item

                itemView.findViewById<LinearLayout>(R.id.home_section_search_view).apply {
                    // The cast succeeds only while this view's layout params are
                    // RecyclerView.LayoutParams, as they are for the row's root inside the list.
                    // Reassigning layoutParams makes the new 16dp bottom margin take effect on the
                    // next layout.
                    layoutParams = layoutParams.apply { (this as RecyclerView.LayoutParams).bottomMargin = 16.dp }
                }
                // The interceptor is set VISIBLE on every bind so its click listener can catch
                // taps on the row and forward them.
                itemView.findViewById<LinearLayout>(R.id.search_click_interceptor).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        listener.onSearchClicked()
                    }
                }
                // search_src_text is the query text field inside the appcompat SearchView. Its
                // font, line spacing and size are set again on every bind.
                itemView.findViewById<SearchView>(R.id.search_view)
                    .findViewById<TextView>(R.id.search_src_text)
                    .apply {
                        // Set font
                        typeface = ResourcesCompat.getFont(itemView.context, R.font.sharpsans_medium)

                        // Apply the SharpSans line spacing multiplier
                        val lineHeightMultiplier = ResourcesCompat.getFloat(this.resources, R.dimen.sharpsans_line_multiplier)
                        // The first argument is extra spacing, kept at 0. The multiplier comes
                        // from a float resource.
                        setLineSpacing(0f, lineHeightMultiplier)

                        // Set text size
                        textSize = 16f
                    }
            }
        }

        /**
         * Shows a horizontally snapping carousel of cards with one indicator bar per card. The
         * position the snap helper reports drives both card elevation and indicator colour through
         * onCarouselScrolled. That callback is registered once, in init, for the holder's
         * lifetime.
         */
        internal class CarouselViewHolder(parent: ViewGroup, private val listener: Listener) :
            RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_carousel, false)) {

            /**
             * Blends two ARGB colour ints by a 0..1 fraction for the indicator transitions.
             */
            private val evaluator = ArgbEvaluator()
            /**
             * Replaced on every snap. The old instance's animatedFraction becomes the start value
             * of the next one.
             */
            private var animator = ValueAnimator.ofFloat(0f, 1f)
            private val indicatorGray = ContextCompat.getColor(parent.context, R.color.gray2)
            private val indicatorOrange = ContextCompat.getColor(parent.context, R.color.new_orange)
            private val selectedElevation = 4.dp.toFloat()
            private val unselectedElevation = 2.dp.toFloat()
            /**
             * Applies to the card elevation animation; the indicator animator sets its own 150ms
             * directly.
             */
            private val duration = 150L

            // Snaps the carousel and reports the position it snaps to
            private val snapHelper = object : LinearSnapHelper() {
                // Subscribers registered through addListener; in this holder there is exactly one,
                // added in init.
                private val listeners = mutableListOf<(Int) -> Unit>()

                fun addListener(listener: (Int) -> Unit) {
                    listeners.add(listener)
                }

                // SnapHelper calls this while handling a fling, so only flings notify the
                // listeners. A drag that settles without a fling snaps through findSnapView
                // instead and reports nothing. NO_POSITION results are swallowed, and the value is
                // returned unchanged so snapping itself is unaffected.
                override fun findTargetSnapPosition(
                    layoutManager: RecyclerView.LayoutManager?,
                    velocityX: Int,
                    velocityY: Int
                ): Int {
                    val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                    if (position != RecyclerView.NO_POSITION) {
                        listeners.forEach { it(position) }
                    }
                    return position
                }
            }

            init {
                snapHelper.addListener { position -> onCarouselScrolled(position) }
            }

            /**
             * Installs a fresh horizontal LayoutManager and a new CarouselAdapter on each bind.
             * fullWidth is true when there are fewer than two items, so a lone card keeps its
             * layout width instead of the 88% width. The itemDecorationCount check keeps rebinding
             * from stacking another 16dp spacer each time.
             */
            fun bindTo(item: AdapterItem.Carousel) {
                val carousel = itemView.findViewById<RecyclerView>(R.id.homeCarousel)
                carousel.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                carousel.adapter = CarouselAdapter(listener, item.items.size < 2).apply { submitList(item.items) }
                if (carousel.itemDecorationCount == 0) carousel.addItemDecoration(SpaceDividerItemDecoration(16.dp, 0))
                // SnapHelper returns early when attached again to the same RecyclerView, so
                // calling this on every bind does not register its fling listener twice.
                snapHelper.attachToRecyclerView(carousel)

                // The indicators are rebuilt from scratch: one gray 24x4dp bar per item, in item
                // order. For example, three items give three gray bars, and the later colour logic
                // depends on bar index matching item position.
                itemView.findViewById<LinearLayout>(R.id.homeCarouselIndicators).removeAllViews()
                repeat(item.items.size) {
                    val view = View(itemView.context)
                    view.setBackgroundColor(indicatorGray)
                    itemView.findViewById<LinearLayout>(R.id.homeCarouselIndicators).addView(
                        view,
                        LinearLayout.LayoutParams(
                            24.dp,
                            4.dp
                        )
                    )
                }
                // goneIf receives true when there are zero or one items.
                itemView.findViewById<LinearLayout>(R.id.homeCarouselIndicators).goneIf(item.items.size < 2)
            }

            /**
             * Animates only the cards currently attached as children of the carousel; cards
             * scrolled out of view are not touched. A card rises to the selected elevation when
             * its adapter position equals the snapped position.
             */
            fun onCarouselScrolled(position: Int) {
                val carousel = itemView.findViewById<RecyclerView>(R.id.homeCarousel)
                carousel.children.forEach { view ->
                    (view as? CardView)?.let {
                        // The card at adapter position `position` rises to 4dp and every other card
                        // drops to 2dp, each over 150ms.
                        it.animate()?.setDuration(duration)?.let { animator ->
                            if (carousel.getChildAdapterPosition(view) == position) animator.translationZ(selectedElevation)
                            else animator.translationZ(unselectedElevation)
                        }
                    }
                }
                // The new animator's start value is taken from the previous animator's
                // animatedFraction. The update listener, however, reads
                // animation.animatedFraction, which runs from 0 to 1 over 150ms whatever the value
                // range.
                animator = ValueAnimator
                    .ofFloat(animator.animatedFraction, 1f)
                    .setDuration(150)
                    .apply {
                        addUpdateListener { animation ->
                            itemView.findViewById<LinearLayout>(R.id.homeCarouselIndicators).let {
                                // Bar i stands for item i. The selected bar blends from gray to
                                // orange, and every other bar is driven from orange to gray, so at
                                // fraction 1 exactly one bar is orange.
                                it.children.forEachIndexed { i, view ->
                                    val color = if (i == position)
                                        evaluator.evaluate(animation.animatedFraction, indicatorGray, indicatorOrange) as Int
                                    else {
                                        evaluator.evaluate(animation.animatedFraction, indicatorOrange, indicatorGray) as Int
                                    }
                                    view.setBackgroundColor(color)
                                }
                            }
                        }
                    }
                animator.start()
            }

            /**
             * Uses a single view type and passes fullWidth on to every card holder it creates.
             */
            private class CarouselAdapter(private val listener: Listener, private val fullWidth: Boolean) :
                ListAdapter<CarouselItem, RecyclerView.ViewHolder>(DIFF_CALLBACK_CAROUSEL) {
                companion object {
                    val DIFF_CALLBACK_CAROUSEL = object : DiffUtil.ItemCallback<CarouselItem>() {
                        // Same rule as DIFF_CALLBACK: every pair counts as the same item, so only
                        // content equality decides whether a card is rebound.
                        override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem) = true
                        override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem) = oldItem == newItem
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return CarouselItemViewHolder(parent, listener, fullWidth)
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder as CarouselItemViewHolder).bindTo(getItem(position))
                }

                private class CarouselItemViewHolder(
                    parent: ViewGroup,
                    private val listener: Listener,
                    private val fullWidth: Boolean
                ) :
                    RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_carousel_item, false)) {
                    /**
                     * When fullWidth is false, the card width is set to 88% of the default display
                     * width, truncated to whole pixels. For example, 1080px becomes 950px (1080 ×
                     * 0.88 = 950.4). The display metrics are read on every bind.
                     */
                    fun bindTo(item: CarouselItem) {
                        // Set the width of the carousel card
                        val displayMetrics = DisplayMetrics()
                        (itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
                        if (!fullWidth) itemView.findViewById<CardView>(R.id.homeCarouselItemCard).apply {
                            layoutParams.width = (displayMetrics.widthPixels * .88).toInt()
                        }

                        itemView.findViewById<ImageView>(R.id.homeCarouselItemImage).apply {
                            // The vertical alignment maps to FIT_START, FIT_CENTER or FIT_END,
                            // which pins the scaled image to the top, middle or bottom of the
                            // image view.
                            scaleType = when (item.imageVerticalAlignment) {
                                CarouselItemImageAlignment.Top -> ImageView.ScaleType.FIT_START
                                CarouselItemImageAlignment.Middle -> ImageView.ScaleType.FIT_CENTER
                                CarouselItemImageAlignment.Bottom -> ImageView.ScaleType.FIT_END
                            }
                            setImageDrawable(
                                AppCompatResources.getDrawable(itemView.context, item.image.drawableRes)
                            )
                        }
                        itemView.findViewById<TextView>(R.id.homeCarouselItemTitle).apply {
                            // The style from headerStyle is applied before the text is set, and it
                            // replaces the title's size and typeface settings.
                            setTextAppearance(item.headerStyle.styleRes)
                            text = item.header
                        }
                        // The whole card is clickable and reports the bound CarouselItem.
                        itemView.setOnClickListener {
                            listener.onCarouselItemClicked(item)
                        }
                    }
                }
            }
        }

        /**
         * Shows category tiles, laid out according to the cached icon test decision. Condition 0
         * shows the flexbox grid with the sentence-case title, and condition 1 shows the linear
         * list with the browse title. Any other value changes neither visibility nor title but
         * still adds the tiles to the linear list through the else branch below.
         */
        internal class BrowseByCategoryViewHolder(
            parent: ViewGroup,
            val listener: Listener,
            val abTestManager: ABTestManager
        ) :
            RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_browse_by_category, false)) {

            private val layoutInflater = LayoutInflater.from(parent.context)
            private val resources = parent.context.resources
            private lateinit var boundItem: AdapterItem.BrowseByCategory

            fun bindTo(item: AdapterItem.BrowseByCategory) {
                boundItem = item

                itemView.findViewById<LinearLayout>(R.id.category_list).removeAllViews()
                itemView.findViewById<FlexboxLayout>(R.id.category_list_flexbox).removeAllViews()

                // The decision is read once per bind and reused for the layout choice, the title
                // and the flag passed on click, so all three agree within one bind.
                val currentABTestDecision = abTestManager.getCachedABTestDecision(ABTests.homeScreenIconTest)
                when (currentABTestDecision.chosenCondition) {
                    0 -> {
                        itemView.findViewById<LinearLayout>(R.id.category_list).visibility = View.GONE
                        itemView.findViewById<FlexboxLayout>(R.id.category_list_flexbox).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.title).text =
                            resources.getString(R.string.popular_categories_sentence_case)
                    }
                    1 -> {
                        itemView.findViewById<LinearLayout>(R.id.category_list).visibility = View.VISIBLE
                        itemView.findViewById<FlexboxLayout>(R.id.category_list_flexbox).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.title).text =
                            resources.getString(R.string.browse_by_category)
                    }
                }

                // Tiles are inflated against category_list with attachToRoot false, so that parent
                // only supplies default layout params. In the grid branch those params are
                // replaced before the tile is added.
                item.categories.forEachIndexed { index, category ->
                    val categoryView = layoutInflater.inflate(
                        R.layout.home_section_category_list_item,
                        itemView.findViewById(R.id.category_list),
                        false
                    ).apply {
                        findViewById<ImageView>(R.id.category_image).setImageResource(
                            category.getImageRes(
                                layoutInflater
                                    .context
                            )
                        )
                        findViewById<TextView>(R.id.category_name).text = category.name
                        setOnClickListener {
                            // Each click captures its own category; the second argument repeats
                            // the condition-0 check.
                            listener.onCategoryClicked(category, currentABTestDecision.chosenCondition == 0)
                        }

                        setCategoryIconOnTouchListener(this, this.findViewById(R.id.category_image))
                    }

                    when (currentABTestDecision.chosenCondition) {
                        0 -> {

                            // The grid puts three 96dp tiles per row: index % 3 == 0 forces a
                            // wrap, so indices 0, 3 and 6 start rows. Indices above 2, which are
                            // every row after the first, get a 12dp top margin instead of 4dp. For
                            // example, index 4 lands in the middle of row two with a 12dp top
                            // margin.
                            val params = FlexboxLayout.LayoutParams(96.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
                            val topPadding = if (index > 2) 12.dp else 4.dp
                            params.setMargins(4.dp, topPadding, 4.dp, 4.dp)
                            if (index % 3 == 0) {
                                params.isWrapBefore = true
                            }

                            categoryView.layoutParams = params
                            itemView.findViewById<FlexboxLayout>(R.id.category_list_flexbox).addView(categoryView)
                        }
                        else -> {
                            itemView.findViewById<LinearLayout>(R.id.category_list).addView(categoryView)
                        }
                    }
                }

                // The view-all button is rebound on every bind and always reports false.
                itemView.findViewById<TextView>(R.id.category_view_all_button).apply {
                    setOnClickListener {
                        listener.viewAllCategoriesClicked(false)
                    }
                }
            }
        }

        /**
         * Shows popular tasks, either as an icon grid when the icon test condition is 0 or, for
         * any other condition, as a list with images and prices. Unlike
         * BrowseByCategoryViewHolder, every non-zero condition counts as list style here.
         */
        internal class PopularProjectsViewHolder(
            parent: ViewGroup,
            val listener: Listener,
            val abTestManager: ABTestManager
        ) :
            RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_popular_projects, false)) {

            private val layoutInflater = LayoutInflater.from(parent.context)
            private lateinit var boundItem: AdapterItem.PopularProjects

            fun bindTo(item: AdapterItem.PopularProjects) {
                boundItem = item

                val isImageStyleEnabled =
                    abTestManager.getCachedABTestDecision(ABTests.homeScreenIconTest).chosenCondition == 0

                itemView.findViewById<LinearLayout>(R.id.popular_projects_list).removeAllViews()
                itemView.findViewById<FlexboxLayout>(R.id.popular_projects_list_flexbox).removeAllViews()

                if (isImageStyleEnabled) {
                    itemView.findViewById<LinearLayout>(R.id.popular_projects_list).visibility = View.GONE
                    itemView.findViewById<FlexboxLayout>(R.id.popular_projects_list_flexbox).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.popular_projects_list).visibility = View.VISIBLE
                    itemView.findViewById<FlexboxLayout>(R.id.popular_projects_list_flexbox).visibility = View.GONE
                }

                // The rating comes from the task's subtitle through toInt(), which throws
                // NumberFormatException for text that is not an integer. Only the list style uses
                // the rating, to show a cost.
                item.tasks.forEachIndexed { index, task ->
                    // A missing subtitle counts as 0
                    val rating = task.subtitle?.toInt() ?: 0

                    val projectView: View = if (isImageStyleEnabled) {
                        layoutInflater.inflate(
                            R.layout.home_section_category_list_item,
                            itemView.findViewById(R.id.category_list),
                            false
                        ).apply {
                            // The grid style shows task.icon directly as a resource id, while the
                            // list style below loads an image through Picasso.
                            findViewById<ImageView>(R.id.category_image).setImageResource(task.icon)
                            findViewById<TextView>(R.id.category_name).text = task.name
                            setOnClickListener {
                                listener.onTaskClicked(task)
                            }
                            setCategoryIconOnTouchListener(this, this.findViewById(R.id.category_image))
                        }
                    } else {
                        layoutInflater.inflate(
                            R.layout.home_section_popular_list_item,
                            itemView.findViewById(R.id.popular_projects_list),
                            false
                        ).apply {
                            // fit() makes Picasso wait until the ImageView has been measured and
                            // then resize the image to its bounds.
                            with(Picasso.get().load(task.getImageRes(layoutInflater.context))) {
                                fit()
                                into(findViewById<ImageView>(R.id.popular_image))
                            }

                            findViewById<TextView>(R.id.popular_title_text).text = task.name

                            run {
                                val costText = findViewById<TextView>(R.id.popular_from_text)
                                // from_cost is formatted with the rating, and spans are split at
                                // the first space. Characters before the first space get the
                                // medium font, and everything after it gets bold. For a formatted
                                // text like "ab cd", "ab" is medium, the space has no span, and
                                // "cd" is bold.
                                val text = resources.getString(R.string.from_cost, rating)
                                val textSpan = SpannableStringBuilder(text).apply {
                                    setSpan(
                                        TypefaceSpan(context, R.font.sharpsans_medium),
                                        0,
                                        text.indexOf(' '),
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    setSpan(
                                        TypefaceSpan(context, R.font.sharpsans_bold),
                                        text.indexOf(' ') + 1,
                                        text.length,
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                                costText.text = textSpan
                                // The cost is shown only when both conditions hold: a positive
                                // rating and a non-empty zip on the bound item.
                                costText.visibility =
                                    // if rating is not valid OR if we don't have a zip set, hide the cost
                                    if (rating > 0 && boundItem?.zip.isNullOrEmpty().not()) View.VISIBLE
                                    else View.GONE
                            }

                            setOnClickListener {
                                listener.onTaskClicked(task)
                            }
                        }
                    }

                    if (isImageStyleEnabled) {

                        // Same three-per-row grid rules as the category grid, but with 80dp cells.
                        val params = FlexboxLayout.LayoutParams(80.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val topPadding = if (index > 2) 12.dp else 4.dp
                        params.setMargins(4.dp, topPadding, 4.dp, 4.dp)
                        if (index % 3 == 0) {
                            params.isWrapBefore = true
                        }

                        projectView.layoutParams = params
                        itemView.findViewById<FlexboxLayout>(R.id.popular_projects_list_flexbox).addView(projectView)
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.popular_projects_list).addView(projectView)
                    }
                }
            }
        }

        /**
         * Shows a numbered trending list. When no zip is set, a blur overlay and a pre-zip prompt
         * are shown over the list. The list rows are built in both cases, so they sit under the
         * blur until a zip exists.
         */
        internal class TrendingViewHolder(
            parent: ViewGroup,
            val listener: Listener
        ) :
            RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_trending, false)) {

            private val layoutInflater = LayoutInflater.from(parent.context)
            private lateinit var boundItem: AdapterItem.Trending

            fun bindTo(item: AdapterItem.Trending) {
                boundItem = item

                // PreZip Screen
                if (item.zip.isNullOrEmpty()) {
                    // The zip is null or empty here, so the blur and the prompt become visible.
                    itemView.findViewById<RealtimeBlurView>(R.id.blur_view).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.pre_zip_container).visibility = View.VISIBLE
                } else {
                    // With a zip present, the label shows it and the overlays are hidden. Tapping
                    // the label reports onEnterZipClicked(true).
                    itemView.findViewById<TextView>(R.id.trending_zip).apply {
                        text = boundItem.zip
                    }

                    itemView.findViewById<RealtimeBlurView>(R.id.blur_view).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.pre_zip_container).visibility = View.GONE

                    itemView.findViewById<TextView>(R.id.trending_zip).setOnClickListener {
                        listener.onEnterZipClicked(true)
                    }
                }

                itemView.findViewById<LinearLayout>(R.id.trending_list).removeAllViews()
                // A null task list leaves the trending list empty after the clear above.
                item.tasks?.forEachIndexed { index, task ->
                    val trendingItem = layoutInflater.inflate(
                        R.layout.home_section_trending_list_item,
                        itemView.findViewById(R.id.trending_list),
                        false
                    ).apply {
                        with(Picasso.get().load(task.getImageRes(layoutInflater.context)).fit()) {
                            into(findViewById<ImageView>(R.id.image))
                        }
                        findViewById<TextView>(R.id.title_text).apply {
                            text = task.name
                        }

                        findViewById<TextView>(R.id.trending_number).apply {
                            // Ranks are one-based, so the first task shows "1".
                            text = (index + 1).toString()
                        }

                        // A missing subtitle counts as 0
                        val rating = task.subtitle?.toInt() ?: 0
                        // A positive rating adds the title background and shows the cost line. The
                        // spans split around the first '$': characters before the one just ahead
                        // of '$' are medium, and from '$' to the end is bold. The character just
                        // before '$' gets no span.
                        if (rating > 0) {
                            findViewById<LinearLayout>(R.id.title_description_container).apply {
                                setBackgroundResource(R.drawable.ic_trending_title_bg)
                            }

                            findViewById<TextView>(R.id.description_text).apply {
                                visibility = View.VISIBLE
                                val text = itemView.context.resources.getString(R.string.book_now_cost_from, rating)
                                val costRatingText = SpannableStringBuilder(text).apply {
                                    setSpan(
                                        TypefaceSpan(itemView.context, R.font.sharpsans_medium),
                                        0,
                                        text.indexOf('$') - 1,
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    setSpan(
                                        TypefaceSpan(itemView.context, R.font.sharpsans_bold),
                                        text.indexOf('$'),
                                        text.length,
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                                this.text = costRatingText
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.title_description_container).apply {
                                // Resource id 0 removes any background left by an earlier bind of
                                // a rated task.
                                setBackgroundResource(0)
                            }

                            // description view
                            findViewById<TextView>(R.id.description_text).visibility = View.GONE
                        }

                        // Each click captures its own task and zero-based index.
                        setOnClickListener {
                            listener.onTrendingProjectClicked(task, index)
                        }
                    }
                    itemView.findViewById<LinearLayout>(R.id.trending_list).addView(trendingItem)
                }
                // The enter-zip button is bound on every pass, whether or not a zip is set, and
                // always reports false.
                itemView.findViewById<Button>(R.id.enter_zip_button).setOnClickListener {
                    listener.onEnterZipClicked(false)
                }
            }
        }

        /**
         * Shows inspiration cards in a horizontal scroller and centres the scroll position after
         * each bind.
         */
        internal class GetInspiredViewHolder(
            parent: ViewGroup,
            val listener: Listener
        ) :
            RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_get_inspired, false)) {

            /**
             * The list and scroller are looked up once when the holder is created and reused on
             * every bind.
             */
            private val list = itemView.findViewById<LinearLayout>(R.id.get_inspired_list)
            private val scrollView = itemView.findViewById<HorizontalScrollView>(R.id.get_inspired_scrollview)
            private val layoutInflater = LayoutInflater.from(parent.context)
            private lateinit var boundItem: AdapterItem.GetInspired

            fun bindTo(item: AdapterItem.GetInspired) {
                boundItem = item

                list.removeAllViews()

                // Each card is inflated against the list for its layout params and then added to
                // it. A card's read-more button reports that card's inspiration.
                boundItem.inspirations.forEach { inspiration ->
                    layoutInflater.inflate(
                        R.layout.home_section_inspired_list_item,
                        list,
                        false
                    ).apply {
                        findViewById<TextView>(R.id.inspire_title).apply {
                            text = inspiration.title
                        }
                        // Picasso loads the graphic and, through fit(), resizes it to the measured
                        // image view.
                        with(Picasso.get().load(inspiration.topRightGraphicRes).fit()) {
                            into(findViewById<ImageView>(R.id.inspire_image))
                        }
                        findViewById<Button>(R.id.read_more_button).setOnClickListener {
                            listener.onInspirationItemClicked(inspiration)
                        }
                        list.addView(this)
                    }
                }

                // Scroll so the middle of the list is centered
                scrollView.post {
                    // post runs after the new cards have been laid out, so both widths are
                    // measured. For example, a 1200px list in a 400px scroller scrolls to 400.
                    // HorizontalScrollView clamps the value, so a list narrower than the scroller
                    // stays at 0.
                    scrollView.scrollTo((list.width / 2) - (scrollView.width / 2), 0)
                }
            }
        }
    }
}
