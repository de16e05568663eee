/*
 * Shows a week-by-week date strip in a ViewPager2, with a title for the chosen day and
 * previous/next buttons whose tint and enabled state follow the page. setUpCalendarData builds
 * whole weeks of CalendarEntity days, starting on the Sunday of the current week, and stores them
 * in weeksList. observeUI must run in a coroutine scope to pass that list to the adapter, the
 * chosen day to the title, and the paging limits to the buttons. A selection, whether from a tap,
 * initialize, setSelectedItem, setWeekDate or a page change, goes through updateSelection. It is
 * then announced on selectedItem, and selectedItemPosition remembers the chosen day's column
 * within its week.
 */
package com.norrino.consumer.common.calendarview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewCalendarBinding
import com.norrino.consumer.extensions.isToday
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

class CalendarView(
    context: Context,
    private val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        /**
         * Formatting patterns: day of month, short weekday name, and the title text.
         */
        const val DATE_FORMAT = "d"
        const val DAY_FORMAT = "EEE"
        const val TITLE_DATE_FORMAT = "MMMM d, yyyy"
        /**
         * Has to stay in year-month-day order, because setUpCalendarData reads a string in this
         * format back with LocalDate.parse and its default parser.
         */
        const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
    }

    /**
     * The layout is inflated and attached to this view at construction, so every binding view
     * exists before setUpUi runs from init.
     */
    private val binding: ViewCalendarBinding =
        ViewCalendarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All days, split into weeks of seven; each WeekEntity is one pager page, and at most one day
     * in the flattened list is expected to be marked as selected.
     */
    private val weeksList: MutableStateFlow<List<WeekEntity>> = MutableStateFlow(listOf())

    /**
     * With a buffer of one, tryEmit can hold one pending value instead of failing while a
     * collector is still busy. The last day is replayed: initialize selects the first one before
     * the screens start collecting.
     */
    val selectedItem = MutableSharedFlow<CalendarEntity>(replay = 1, extraBufferCapacity = 1)

    /**
     * Signals each page change, but only once a column position has been recorded.
     */
    val onPageChangeState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Emitted after setSelectedItem has moved the pager and re-announced a day.
     */
    val onRestoredSelectedItem = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Positional flags for enabling the previous and next buttons; the first page starts with
     * previous disabled and next enabled.
     */
    private val uiState = MutableStateFlow(UiState(false, true))

    /**
     * Column from 0 to 6 of the chosen day within its week, or -1 until one is known.
     */
    private var selectedItemPosition = -1
    /**
     * When true, swiping to another week selects a day in that week; read from the
     * is_selected_default_date attribute.
     */
    private var isSelectedDefaultDate = true
    /**
     * Number of days after today that stay enabled, read from the days_count attribute; the grid
     * length is this value rounded up to whole weeks.
     */
    private var daysCount = 7

    init {
        setUpUi()
    }

    /**
     * Cuts a timestamp down to local midnight, down to the millisecond.
     */
    private fun getNormalize(timeInMillis: Long): Long {
        return Calendar.getInstance()
            .apply {
                this.timeInMillis = timeInMillis
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            .timeInMillis
    }

    /**
     * Announces the first available day (or today when null) before any data exists, and the
     * replay cache holds it for later collectors. The adapter is set before setUpCalendarData
     * fills weeksList, and the list reaches the adapter only through observeUI.
     */
    fun initialize(firstAvailable: Long? = null) {
        val firstAvailableSelectedEntity = firstAvailableSelectedEntity(firstAvailable)
        selectedItem.tryEmit(firstAvailableSelectedEntity)
        // Keeps two pages on each side of the current one built.
        binding.calendarPager.offscreenPageLimit = 2
        val pager = binding.calendarPager
        pager.adapter = CalendarPagerAdapter()
        setUpCalendarData(firstAvailable)
        updateTitle(firstAvailableSelectedEntity.timeInMillis.toStringDate(TITLE_DATE_FORMAT))
    }

    /**
     * Selects the day at time, moves the pager to that day's week, then re-announces a day of that
     * week.
     */
    fun setSelectedItem(time: Long) {
        updateSelection(firstAvailableSelectedEntity(time, false))
        // Turns the flat index of the selected day into a week index. Index 9 gives ceil(9/7)=2,
        // and because 9%7 is not 0 the result is 1. Index 7 gives 1 and stays 1. With no day
        // selected, index -1 gives ceil(-1/7)=0, then minus 1 gives -1.
        val week = ceil(
                weeksList.value.flatMap { it.week }.indexOfLast { it.isSelected }
                        .toDouble() / 7
            )
            .toInt()
            .let {
                if (weeksList.value.flatMap { it.week }.indexOfLast { it.isSelected } % 7 == 0) {
                    it
                } else {
                    it - 1
                }
            }
        binding.calendarPager.post {
            // A week of -1 means no day of the grid matched time.
            if (week == -1) return@post
            binding.calendarPager.currentItem = week
            val selectedWeek = weeksList.value[week].week
            // Emits the day in the remembered column of the target week, or that week's last day
            // when no column is recorded or the column is past the end.
            selectedItem.tryEmit(
                if (selectedItemPosition != -1 && selectedItemPosition < selectedWeek.size) {
                    selectedWeek[selectedItemPosition]
                } else {
                    selectedWeek[selectedWeek.size - 1]
                }
            )
            onRestoredSelectedItem.tryEmit(Unit)
        }
    }

    /**
     * Same as setSelectedItem, but it records the matched day's column and emits the entity built
     * from time itself.
     */
    fun setWeekDate(time: Long) {
        // firstAvailableSelectedEntity clears hours, minutes and seconds but not milliseconds.
        // updateSelection matches on exact timeInMillis, so milliseconds are cleared here first.
        val firstAvailableSelectedEntity = firstAvailableSelectedEntity(getNormalize(time), false)
        updateSelection(firstAvailableSelectedEntity)
        var week = ceil(
            weeksList.value.flatMap { it.week }.indexOfLast { it.isSelected }
                .toDouble() / 7
        )
            .toInt()

        if (weeksList.value.flatMap { it.week }.indexOfLast { it.isSelected } % 7 != 0) {
            --week
        }

        // No grid day matched, so the pager and selection position stay unchanged.
        if (week == -1) return
        selectedItemPosition =
            weeksList.value[week].week.indexOfLast { it.isSelected }
        binding.calendarPager.currentItem = week
        binding.calendarPager.post {
            selectedItem.tryEmit(firstAvailableSelectedEntity)
        }
    }

    /**
     * Reads the style attributes, tints the buttons and wires up paging; it runs from init, before
     * initialize.
     */
    private fun setUpUi() {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CalendarView
        )
        val enabledColor = typedArray.getColor(
            R.styleable.CalendarView_calendar_buttons_color,
            resources.getColor(R.color.gray_500, null)
        )
        val disabledColor = typedArray.getColor(
            R.styleable.CalendarView_disabled_calendar_buttons_color,
            resources.getColor(R.color.gray_300, null)
        )
        isSelectedDefaultDate = typedArray.getBoolean(
            R.styleable.CalendarView_is_selected_default_date,
            true
        )
        daysCount = typedArray.getInt(
            R.styleable.CalendarView_days_count,
            7
        )
        setButtonsStyle(enabledColor, disabledColor)
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle()

        // Buttons step one page at a time; uiState disables them at either end.
        binding.prevBtn.setOnClickListener {
            binding.calendarPager.currentItem = binding.calendarPager.currentItem - 1
        }

        binding.nextBtn.setOnClickListener {
            binding.calendarPager.currentItem = binding.calendarPager.currentItem + 1
        }

        binding.calendarPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectedItemPosition != -1) {
                    onPageChangeState.tryEmit(Unit)
                }
                // Prev is enabled past the first page and next before the last; with three weeks,
                // position 2 gives (true, false).
                uiState.update {
                    it.copy(
                        position > 0,
                        position < weeksList.value.size - 1
                    )
                }

                if (isSelectedDefaultDate) {
                    addDefaultSelectedItem(position)
                }
            }
        })
    }

    /**
     * On the first call it only records the column of the already selected day, which stays -1
     * when no day is selected. After that, each page change selects the same column in the new
     * week: a Tuesday choice moves to Tuesday of the shown week, or to the week's last day if the
     * column is out of range.
     */
    private fun addDefaultSelectedItem(position: Int) {
        if (selectedItemPosition == -1) {
            val week = ceil(
                weeksList.value.flatMap { it.week }.indexOfLast { it.isSelected }
                    .toDouble() / 7
            )
                .toInt()
                .let {
                    if (weeksList.value.flatMap { it.week }
                            .indexOfLast { it.isSelected } % 7 == 0) {
                        it
                    } else {
                        it - 1
                    }
                }
            selectedItemPosition = if (week != -1) {
                weeksList.value[week].week.indexOfLast { it.isSelected }
            } else {
                weeksList.value.firstOrNull()?.week?.indexOfLast { it.isSelected } ?: -1
            }
        } else {
            val selectedWeek = weeksList.value[position].week
            val selectedWeekEntity =
                if (selectedItemPosition < selectedWeek.size) {
                    selectedWeek[selectedItemPosition]
                } else {
                    selectedWeek[selectedWeek.size - 1]
                }
            updateSelection(selectedWeekEntity)
            selectedItem.tryEmit(selectedWeekEntity)
        }
    }

    /**
     * A member extension, so callers need both this view and a scope. The collectors stop with
     * that scope, and the weeksList StateFlow hands its current list to the adapter on start.
     */
    fun CoroutineScope.observeUI() {
        weeksList.onEach {
            (binding.calendarPager.adapter as? CalendarPagerAdapter)?.submitList(it)
        }.launchIn(this)
        selectedItem.onEach {
            updateTitle(it.timeInMillis.toStringDate(TITLE_DATE_FORMAT))
        }.launchIn(this)
        uiState.onEach {
            with(binding) {
                prevBtn.isEnabled = it.prevButtonEnabled
                nextBtn.isEnabled = it.nextButtonEnabled
            }
        }.launchIn(this)
    }

    private fun updateTitle(title: String) {
        binding.titleTv.text = title
    }

    /**
     * A ColorStateList takes the first state that matches, so the enabled color comes first and
     * the negated state_enabled covers disabled buttons.
     */
    private fun setButtonsStyle(enableColor: Int, disableColor: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
        val colors = intArrayOf(enableColor, disableColor)

        with(binding) {
            prevBtn.imageTintList = ColorStateList(states, colors)
            nextBtn.imageTintList = ColorStateList(states, colors)
        }
    }

    /**
     * Builds updateDayCount() days from the Sunday of the current week. A day is disabled if it
     * falls before the first available date (today when null) or after today plus daysCount. Each
     * day's tap callback selects it, stores the column it receives and emits it.
     */
    private fun setUpCalendarData(firstDateInMillis: Long?) {
        val datesList = mutableListOf<CalendarEntity>()
        val selectedDate = firstDateInMillis?.toStringDate(DEFAULT_DATE_FORMAT)
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // Start of the current week (Sunday)
        val firstDate = LocalDate.parse(calendar.timeInMillis.toStringDate(DEFAULT_DATE_FORMAT))
            .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            .format(DateTimeFormatter.ofPattern(DEFAULT_DATE_FORMAT))
        // Lower bound at midnight, so the first available day itself stays enabled.
        val minDate = Calendar.getInstance().apply {
            timeInMillis = firstDateInMillis ?: Date().time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Upper bound keeps the current time of day, unlike minDate.
        val maxDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, daysCount)
        }
        val wetCalendar = getCalendarDate(firstDate)

        // Each pass advances the day before reading it, so the day before the start date set by
        // getCalendarDate becomes the first entry.
        repeat(updateDayCount()) {
            wetCalendar.add(Calendar.DAY_OF_MONTH, 1)
            val day = wetCalendar.timeInMillis.toStringDate(DAY_FORMAT)
            val date = wetCalendar.timeInMillis.toStringDate(DATE_FORMAT)
            // Compared as year-month-day text, so time of day does not matter; a null
            // firstDateInMillis marks no day.
            val firstAvailableSelectedDate =
                selectedDate == wetCalendar.timeInMillis.toStringDate(DEFAULT_DATE_FORMAT)
            val isDisabled = wetCalendar.before(minDate) || wetCalendar.after(maxDate)
            datesList.add(
                CalendarEntity(
                    timeInMillis = wetCalendar.timeInMillis,
                    day = day,
                    date = date,
                    isSelected = firstAvailableSelectedDate,
                    isSoonestAvailableDate = firstAvailableSelectedDate,
                    isPast = isDisabled,
                    isToday = wetCalendar.time.isToday()
                ) { calendarEntity, position ->
                    updateSelection(calendarEntity)
                    selectedItemPosition = position
                    selectedItem.tryEmit(calendarEntity)
                }
            )
        }

        // The day count is a multiple of seven, so every chunk is a full week.
        weeksList.update { datesList.chunked(7).map { WeekEntity(it) } }
    }

    // Rounds the day count up to a whole number of weeks
    private fun updateDayCount(): Int {
        // Rounds up to a whole number of weeks: 10 becomes 14, 7 stays 7, and 0 stays 0, which
        // leaves the grid empty.
        var count = daysCount
        while (count % 7 != 0) {
            count++
        }
        return count
    }

    /**
     * Clears the first selected day, then marks the day whose timeInMillis equals the given
     * entity's and publishes the list again in weeks. If no day matches, weeksList is left as it
     * was, including the old selection.
     */
    private fun updateSelection(calendarEntity: CalendarEntity) {
        val weekEntities = weeksList.value.flatMap { it.week }
        val item = weekEntities.firstOrNull { it.isSelected }
        val updateItems = item?.let {
            weekEntities.replace(it, it.copy(isSelected = false))
        } ?: weekEntities
        val selectedItem =
            updateItems.firstOrNull { it.timeInMillis == calendarEntity.timeInMillis }
                    ?.copy(isSelected = true)
        selectedItem?.let { selected ->
            weeksList.update {
                updateItems.replaceAll(
                    calendarEntity,
                    selected
                )
                    .chunked(7).map { weekList -> WeekEntity(weekList) }
            }
        }
    }

    /**
     * Builds a standalone day, not part of the grid, for a timestamp or now, with an empty tap
     * callback. The millisecond field is not cleared.
     */
    private fun firstAvailableSelectedEntity(
        firstDateInMillis: Long?,
        isSoonestAvailableDate: Boolean = true
    ): CalendarEntity {
        val selectedDate = Calendar.getInstance().apply {
            timeInMillis = firstDateInMillis ?: Date().time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        return CalendarEntity(
            timeInMillis = selectedDate.timeInMillis,
            day = selectedDate.timeInMillis.toStringDate(DAY_FORMAT),
            date = selectedDate.timeInMillis.toStringDate(DATE_FORMAT),
            isSoonestAvailableDate = isSoonestAvailableDate
        ) { _, _ -> }
    }

    /**
     * Returns a calendar one day before the parsed date, or one day before now when the string is
     * null, empty or cannot be parsed; the parse failure is only logged.
     */
    private fun getCalendarDate(firstAvailable: String?): Calendar = GregorianCalendar().apply {
        try {
            if (!firstAvailable.isNullOrEmpty()) {
                time = firstAvailable.toDate(DEFAULT_DATE_FORMAT)
            }
        } catch (e: Exception) {
            Timber.i(e)
        } finally {
            // Runs on every path, so the add-first loop in setUpCalendarData always starts on the
            // intended day.
            add(Calendar.DAY_OF_MONTH, -1)
        }
    }
}
