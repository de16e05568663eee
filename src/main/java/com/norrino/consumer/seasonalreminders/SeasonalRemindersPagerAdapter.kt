/*
 * Feeds a ViewPager five pages: the three months before a base month, the base month itself and
 * the month after it. Positions 0 to 3 show their month's image, chosen by screen width, and body
 * text given hanging-indent spans for bullet and numbered lines. Position 4 shows a fixed Coming
 * Soon page with the logo, though getPageTitle still names that month. instantiateItem stores the
 * container it adds pages to, which lets setBodiesVisible and scrollAllToTop reach the pages that
 * currently exist.
 */
package com.norrino.consumer.seasonalreminders

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import com.norrino.consumer.R
import com.norrino.library.utils.UiUtility
import timber.log.Timber

class SeasonalRemindersPagerAdapter(private val context: Context, mainMonthIndex: Int) :
        PagerAdapter() {

    /**
     * Holds five entries after init, indexed by pager position. getCount and instantiateItem both
     * rely on that size.
     */
    private val data: MutableList<SeasonalRemindersData> = mutableListOf()

    /**
     * Stays null until the first instantiateItem call, so the two bulk methods below do nothing
     * before then.
     */
    private var collection: ViewGroup? = null

    /**
     * Once set to true it is never reset, so every page created afterwards also shows its body.
     */
    private var setAllBodyTextVisible = false

    init {
        // Example: base index 1 (February) yields November, December, January, February and March
        // at positions 0 to 4.
        data.add(SeasonalRemindersData.getMonthByOffset(mainMonthIndex, -3))
        data.add(SeasonalRemindersData.getMonthByOffset(mainMonthIndex, -2))
        data.add(SeasonalRemindersData.getMonthByOffset(mainMonthIndex, -1))
        data.add(SeasonalRemindersData.getMonthByOffset(mainMonthIndex, 0))
        data.add(SeasonalRemindersData.getMonthByOffset(mainMonthIndex, 1))
    }

    private fun bindPageView(v: SeasonalReminderPageView, data: SeasonalRemindersData) {
        // The page's context is cast to Activity to read the display metrics. The adapter must
        // therefore be built with an Activity context; any other context throws
        // ClassCastException.
        val displayMetrics = DisplayMetrics()
        (v.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        val drawableId: Int

        // Width in pixels picks the image: 1600 and up is large, 800 to 1599 is medium, and below
        // 800 is small. A 1080-pixel-wide screen gets the medium image.
        if (width >= 1600) {
            Timber.v("SeasonalRemindersPagerAdapter using large image")
            drawableId = data.largeImageDrawableId
        } else if (width in 800..1599) {
            Timber.v("SeasonalRemindersPagerAdapter using medium image")
            drawableId = data.mediumImageDrawableId
        } else {
            Timber.v("SeasonalRemindersPagerAdapter using small image")
            drawableId = data.smallImageDrawableId
        }

        val drawable = AppCompatResources.getDrawable(context, drawableId)
        // Bullet spans are added first. The numbered-list pass copies that result into a new
        // builder, which keeps the spans.
        val formattedString =
                setSpansForNumberedLists(setSpansForBullets(context.getString(data.contentBody)))

        // An empty title is passed, so month pages show no content title.
        bindPageView(v, drawable, "", formattedString)
    }

    private fun bindPageView(v: SeasonalReminderPageView, drawable: Drawable?, title: String, body: CharSequence) {
        if (null != drawable) {
            v.setImageDrawable(drawable)
        }
        v.setContentTitleText(title)
        v.setContentBodyText(body)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        this.collection = collection

        val data = data[position]
        val view = when (position) {
            0, 1, 2, 3 -> {
                SeasonalReminderPageView(context).apply {
                    bindPageView(this, data)
                }
            }
            4 -> {
                SeasonalReminderPageView(context).apply {
                    enableComingSoon()
                    bindPageView(this, ResourcesCompat.getDrawable(
                            context.resources, R.drawable.ic_logo_header, null),
                            "Coming Soon",
                            "Be sure to check back next month for a new seasonal reminder!")
                }
            }
            else -> null
        }

        view?.let { page ->
            collection.addView(page)
            // Applies the sticky flag, so pages created after setBodiesVisible match the pages
            // already shown.
            if (setAllBodyTextVisible) {
                page.setBodyTextVisibility(View.VISIBLE)
            }
        }

        // The throw is reached only for positions outside 0 to 4, which a count of 5 keeps the
        // pager from requesting.
        return view
                ?: throw IllegalStateException("Invalid seasonal reminders pager adapter position: $position")
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(this.data[position].titleText)
    }

    fun setBodiesVisible() {
        this.setAllBodyTextVisible = true
        collection?.let { coll ->
            val numberOfChildren = coll.childCount
            for (i in 0 until numberOfChildren) {
                // Casts every child, so the container must hold only SeasonalReminderPageView
                // children.
                val page = coll.getChildAt(i) as SeasonalReminderPageView
                page.setBodyTextVisibility(View.VISIBLE)
            }
        }
    }

    fun scrollAllToTop() {
        collection?.let { coll ->
            val numberOfChildren = coll.childCount
            for (i in 0 until numberOfChildren) {
                val page = coll.getChildAt(i) as SeasonalReminderPageView
                page.scrollToTop()
            }
        }
    }

    fun getDataForPosition(position: Int): SeasonalRemindersData {
        return data[position]
    }

    fun setSpansForBullets(text: CharSequence): CharSequence {
        if (text.toString().indexOf('\u2022') >= 0) {
            val sBuilder = SpannableStringBuilder(text)
            // Each bullet starts a span that runs to the next newline, or to the end when there is
            // none. The indexes come from the original text, which lines up with the builder
            // because no characters are inserted.
            var start = text.toString().indexOf('\u2022')
            while (start >= 0) {
                var end = text.toString().indexOf('\n', start)
                if (start > -1) {
                    if (end == -1) {
                        end = sBuilder.length
                    }
                    // Runs of three characters or fewer are skipped. Example: in "• Rake\n" the
                    // bullet at 0 and the newline at 6 give span 0..6, with a first-line margin of
                    // 0 and later lines indented by BULLET_INDENT_DP.
                    if (end - start > 3) {
                        Timber.v("XXX Setting span to " + sBuilder.subSequence(start, end))
                        sBuilder.setSpan(LeadingMarginSpan.Standard(0, UiUtility.dpToPx(BULLET_INDENT_DP)), start, end, 0)
                    }
                }
                start = text.toString().indexOf('\u2022', start + 1)
            }
            return sBuilder
        }
        return text
    }

    fun setSpansForNumberedLists(text: CharSequence): CharSequence {
        // The pass runs only when "1." occurs at an index above 0. Text that begins with "1." is
        // returned unchanged.
        if (text.toString().indexOf("1.") > 0) {
            val sBuilder = SpannableStringBuilder(text)
            // Every '.' in the text is tested, not only those that follow a digit.
            var start = text.toString().indexOf('.')
            while (start >= 0) {
                var end = text.toString().indexOf('\n', start)
                if (start > -1) {
                    if (end == -1) {
                        end = sBuilder.length
                    }
                    if (end - start > 3) {
                        Timber.v("XXX Setting span to " + sBuilder.subSequence(start, end))
                        // The span starts two characters before the dot. Example: in "Tips:\n1.
                        // Water plants\n" the dot at 7 and the newline at 21 give span 5..21.
                        sBuilder.setSpan(LeadingMarginSpan.Standard(0, UiUtility.dpToPx(NUMERIC_INDENT_DP)), start - 2, end, 0)
                    }
                }
                start = text.toString().indexOf('.', start + 1)
            }
            return sBuilder
        }
        return text
    }

    override fun getCount(): Int {
        return 5
    }

    /**
     * instantiateItem returns the page view itself, so an identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    companion object {
        // For numbered lists, indent more
        const val NUMERIC_INDENT_DP = 18
        // For bullets, less indent
        const val BULLET_INDENT_DP = 12
    }
}
