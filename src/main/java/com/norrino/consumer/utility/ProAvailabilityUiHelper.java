/*
 * Drives a booking date-and-time picker inside a view tree supplied by the caller, based on a
 * pro's availability. The caller sets the parent view and the availability, then calls
 * populateUiForAvailability, which initializes the DatePicker, shows or hides sections and wires
 * taps on the date label and the carets. Date changes from the picker, the carets and the
 * skip-to-next-available button all pass through datePickerValueChanged(int,int,int). That method
 * stores the selected day, refreshes the date label, the carets and the skip label, and rebuilds
 * the row of time buttons for that day. Tapping a time button marks it selected and reports its
 * start and end to the Callbacks listener.
 */
package com.norrino.consumer.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.BaseHAProInterface;
import com.norrino.consumer.entity.Block;
import com.norrino.consumer.entity.OBActivityType;
import com.norrino.consumer.entity.OBMatchEngagementType;
import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.entity.Schedule;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.services.instantbooking.InstantBookingEngagementUpdateService;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.UiUtility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class ProAvailabilityUiHelper {


    /**
     * Joda pattern for the skip-to-next-available label: short weekday, short month and day
     * number, with no year.
     */
    public final static String NEXT_AVAILABLE_DAY_FORMAT = "E, MMM d";
    public final static String TIME_ONLY = "h:mm\u00a0a";
    public final static String DATE_ONLY = "EEEE, MMMM\u00a0d,\u00a0yyyy";
    public final static String DATE_AND_TIME = "EEEE, MMMM\u00a0d,\u00a0yyyy' @'\u00a0h:mm\u00a0a";
    private final Context context;
    private final ServiceRequest serviceRequest;
    /**
     * Static, so every instance shares it. updateTimeZone resets its zone on construction and
     * again before each time label is formatted, so labels follow this instance's request or pro
     * zone.
     */
    public final static DateFormat APPOINTMENT_TIME_BUTTON_FORMAT = new SimpleDateFormat("h:mm\u00a0a");
    public final static DateFormat DATE_AND_TIME_FORMAT = new SimpleDateFormat("EEEE, MMMM\u00a0d,\u00a0yyyy' @'\u00a0h:mm\u00a0a");
    private ViewGroup parentView;
    private Callbacks callbacks;
    /**
     * Colour for the date label in normal use; dateColorResourceIdBlack replaces it when
     * overrideProAvailability is set.
     */
    private int dateColorResourceId = R.color.secondary;
    private int dateColorResourceIdBlack= R.color.black;
    private ProAvailability proAvailability;
    /**
     * When true, tapping a time also closes the date picker if it is expanded.
     */
    private boolean collapseDatePickerOnTimeSelection = false;
    private int nextAvailableButtonLayoutResource = R.layout.next_available_times_button;
    private int timeButtonLayoutResource = R.layout.appointment_time_button;
    /**
     * Start time of a block to re-mark as selected when the time row is rebuilt. A time tap or a
     * caret press clears it.
     */
    private Date preSelectedTime;
    /**
     * setProAvailability sets this to true even when it is given null, so it records that a load
     * finished, not that data exists.
     */
    private boolean proAvailabilityLoaded;
    private BaseHAProInterface pro;
    /**
     * The month is zero-based, as in Calendar and DatePicker. These fields stay null until a date
     * is passed in or chosen, and initDatePicker checks only selectedYear to decide whether a date
     * was passed in.
     */
    public Integer selectedYear;
    public Integer selectedMonth;
    public Integer selectedDay;
    /**
     * Number of days after today used as the picker's maximum when setLimit is true. The shorter
     * constructor passes 21.
     */
    private int limitDays;
    private boolean setLimit;
    /**
     * Lower bound of the picker and the base of the limitDays window when setLimit is true.
     */
    private Date today;
    /**
     * In this class, the flag only changes the colour of the date label.
     */
    private boolean overrideProAvailability;

    public boolean isShowSelectDateTimeHeaders() {
        return showSelectDateTimeHeaders;
    }

    public void setShowSelectDateTimeHeaders(boolean showSelectDateTimeHeaders) {
        this.showSelectDateTimeHeaders = showSelectDateTimeHeaders;
    }

    /**
     * When false, populateUiForAvailability hides the select-date and select-time headers.
     */
    private boolean showSelectDateTimeHeaders = true;
    /**
     * Tracks whether the date picker was last made visible by toggleDatePickerExpanded. It starts
     * false, but the constructor does not change the picker's visibility.
     */
    public boolean datePickerIsExpanded;

    public ProAvailabilityUiHelper(Context context, ServiceRequest serviceRequest, BaseHAProInterface pro,
                                   Integer selectedYear,
                                   Integer selectedMonth,
                                   Integer selectedDay,
                                   boolean setLimit,
                                   Date today,
                                   Callbacks callbacks,
                                   boolean overrideProAvailability) {
        // Same as the full constructor, with a 21-day limit window.
        this(context,serviceRequest, pro, selectedYear, selectedMonth, selectedDay, setLimit, 21, today, callbacks,overrideProAvailability);
    }
    public ProAvailabilityUiHelper(Context context, ServiceRequest serviceRequest, BaseHAProInterface pro,
                                   Integer selectedYear,
                                   Integer selectedMonth,
                                   Integer selectedDay,
                                   boolean setLimit,
                                   int limitDays,
                                   Date today,
                                   Callbacks callbacks,
                                   boolean overrideProAvailability) {
        this.context = context;
        this.serviceRequest = serviceRequest;
        this.pro = pro;
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        this.limitDays = limitDays;
        this.callbacks = callbacks;
        this.setLimit = setLimit;
        this.today = today;
        this.overrideProAvailability = overrideProAvailability;
        datePickerIsExpanded = false;
        timeButtons = new ArrayList<>();
        // Point the shared formats at this request's or pro's zone before anything formats with
        // them.
        updateTimeZone(APPOINTMENT_TIME_BUTTON_FORMAT);
        updateTimeZone(DATE_AND_TIME_FORMAT);
    }

    /**
     * The time buttons currently shown for the selected day. The list is cleared and refilled on
     * each date change, and checkTiles walks it.
     */
    private ArrayList<TextView> timeButtons;

    /**
     * setParentView and setProAvailability must be called first, because parentView is used
     * without a null check. The parameter is used only for engagement logging; the time buttons
     * read the serviceRequest field from the constructor.
     */
    public void populateUiForAvailability(ServiceRequest serviceRequest) {

        // Null availability means loading failed, so the pickers and the bar are hidden and an
        // error header is shown.
        if (getProAvailability() != null) {
            initDatePicker();

            DatePicker datePicker = (DatePicker) parentView.findViewById(R.id.date_picker);
            // When there is no availability, initDatePicker leaves the picker alone, so this call
            // sets the selection from the picker's current date. Otherwise it rebuilds the row
            // again for the date initDatePicker already chose.
            if(datePicker != null) {
                datePickerValueChanged(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
            }

            if (getProAvailability().hasAvailability()) {

                View timePickerDivider =parentView.findViewById(R.id.time_picker_divider);
                if(timePickerDivider != null)
                {
                    timePickerDivider.setVisibility(View.VISIBLE);
                }
                parentView.findViewById(R.id.time_picker_scroll_view).setVisibility(View.VISIBLE);
                parentView.findViewById(R.id.time_picker_scroll_content).setVisibility(View.VISIBLE);

            } else {
                // The day has no times, so the date and time sections are hidden but the
                // appointment bar stays visible. The null branch below hides the bar as well.
                parentView.findViewById(R.id.date_container).setVisibility(View.GONE);
                parentView.findViewById(R.id.time_picker_divider).setVisibility(View.GONE);
                parentView.findViewById(R.id.time_picker_scroll_view).setVisibility(View.GONE);
                parentView.findViewById(R.id.time_picker_scroll_content).setVisibility(View.GONE);
                parentView.findViewById(R.id.appointment_bar).setVisibility(View.VISIBLE);
            }



            // The loading indicator is hidden only here; when availability is null it keeps
            // whatever visibility the layout gives it.
            parentView.findViewById(R.id.loading_container).setVisibility(View.GONE);


            if(serviceRequest != null) {
                logViewedEngagementUpdate(serviceRequest);
            }



            if(!showSelectDateTimeHeaders)
            {
                View selectDate = parentView.findViewById(R.id.selectDateHeader);
                selectDate.setVisibility(View.GONE);
                View selectTime = parentView.findViewById(R.id.selectTimeHeader);
                selectTime.setVisibility(View.GONE);
            }
        } else {
            parentView.findViewById(R.id.date_container).setVisibility(View.GONE);
            parentView.findViewById(R.id.time_picker_divider).setVisibility(View.GONE);
            parentView.findViewById(R.id.time_picker_scroll_view).setVisibility(View.GONE);
            parentView.findViewById(R.id.time_picker_scroll_content).setVisibility(View.GONE);
            parentView.findViewById(R.id.appointment_bar).setVisibility(View.GONE);

            TextView header = (TextView) parentView.findViewById(R.id.tv_booking_header);
            if(header != null) {
                header.setText(context.getString(R.string.availability_error));
            }

        }

        // These listeners are attached whether or not availability loaded. The date tap expands
        // the picker only when the pro has availability.
        parentView.findViewById(R.id.tv_date).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if (proAvailability != null) {
                    if (proAvailability.hasAvailability()) {
                        toggleDatePickerExpanded();
                        if (callbacks != null) {
                            callbacks.onDateTapped();
                        }
                    }
                }
            }
        });

        parentView.findViewById(R.id.iv_left_caret).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                leftCaretPressed();
            }
        });

        parentView.findViewById(R.id.iv_right_caret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightCaretClicked();
            }
        });
    }



    /**
     * Flips the stored flag and shows the picker when it is expanded and removes it from layout
     * when it is collapsed.
     */
    public void toggleDatePickerExpanded() {
        datePickerIsExpanded = !datePickerIsExpanded;
        parentView.findViewById(R.id.date_picker).setVisibility(datePickerIsExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Without a preselected year, the picker opens on the first date that has times. Otherwise it
     * restores the given date and, if setLimit is true, bounds the picker from today to today plus
     * limitDays (for example 21 days). Nothing happens when there is no availability.
     */
    public void initDatePicker() {
        if (proAvailability.hasAvailability()) {
            DatePicker datePicker = (DatePicker) parentView.findViewById(R.id.date_picker);
            if(datePicker != null) {
                // Keeps focus away from the picker's inner fields.
                datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

                if(selectedYear == null) {
                    Calendar calendarForFirstTimes = proAvailability.getDateWithFirstAvailableTimes();
                    datePicker.init(calendarForFirstTimes.get(Calendar.YEAR), calendarForFirstTimes.get(Calendar.MONTH), calendarForFirstTimes.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                            datePickerValueChanged(year, month, day);
                        }
                    });
                    // This direct call is what fills the selection fields and the time row for the
                    // opening date.
                    datePickerValueChanged(calendarForFirstTimes);
                } else {
                    datePicker.init(selectedYear, selectedMonth, selectedDay, new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                            datePickerValueChanged(year, month, day);
                        }
                    });

                    // The min/max range is applied only when restoring a preselected date.
                    if(setLimit) {
                        Calendar maxDate = Calendar.getInstance();
                        maxDate.setTime(today);

                        maxDate.add(Calendar.DATE, limitDays);

                        datePicker.setMinDate(today.getTime());
                        datePicker.setMaxDate(maxDate.getTimeInMillis());
                    }

                    datePickerValueChanged(getCalendarForSelectedDay());
                }
            }
        }
    }

    /**
     * Unpacks a Calendar into year, zero-based month and day for the main overload.
     */
    public void datePickerValueChanged(Calendar calendar) {
        datePickerValueChanged(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Central handler for every date change. The fields are stored first because
     * updateAppointmentBar, updateCarets and updateNextAvailableButton all read them.
     */
    public void datePickerValueChanged(int year, int month, int day) {

        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;


        if (callbacks != null) {
            callbacks.onDatePickerValueChanged();
        }
        updateAppointmentBar();

        // Re-initializes the picker with the new date and a fresh listener, so it stays in step
        // when the change came from a caret or the skip button. A view with this id must exist
        // here.
        DatePicker datePicker = (DatePicker) parentView.findViewById(R.id.date_picker);
        datePicker.init(selectedYear, selectedMonth, selectedDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year2, int month2, int day2) {
                datePickerValueChanged(year2, month2, day2);
            }
        });

        updateCarets();

        if (proAvailability != null) {
            final ViewGroup timePickerScrollContent = (ViewGroup) parentView.findViewById(R.id.time_picker_scroll_content);
            timePickerScrollContent.removeAllViews();
            timeButtons.clear();

            // Becomes true only when the day's available blocks include a "free" one. The time
            // buttons are shown only in that case.
            boolean activeButtonAdded = false;
            Schedule scheduleForDay = proAvailability.getScheduleForDate(year, month, day);
            if (scheduleForDay != null) {

                // The available blocks are computed for this request before they are read below.
                scheduleForDay.populateAvailableBlocks(serviceRequest);

                if (!scheduleForDay.getAvailableBlocks().isEmpty()) {
                    for (Block block : scheduleForDay.getAvailableBlocks()) {
                        if (block.getBlockType().equals("free")) {
                            activeButtonAdded = true;
                            break;
                        }
                    }
                }

                // Loops over all of the day's blocks, not only the available ones. Blocks that are
                // not "free" get disabled buttons tagged "unavailable".
                for (final Block block : scheduleForDay.getBlocks()) {
                    final TextView timeButton;
                    if (block.getBlockType().equals("free")) {

                        timeButton = (TextView) LayoutInflater.from(context).inflate(timeButtonLayoutResource, timePickerScrollContent, false );
                    } else if(!block.getBlockType().equals("free")) {
                        timeButton = (TextView) LayoutInflater.from(context).inflate(timeButtonLayoutResource, timePickerScrollContent, false );
                        timeButton.setEnabled(false);
                        timeButton.setTag("unavailable");
                    } else {
                        timeButton = (TextView) LayoutInflater.from(context).inflate(timeButtonLayoutResource, timePickerScrollContent, false );
                    }
                    // Reset on each button because the static format may have been re-zoned by
                    // another instance.
                    updateTimeZone(APPOINTMENT_TIME_BUTTON_FORMAT);

                    timeButton.setText(APPOINTMENT_TIME_BUTTON_FORMAT.format(block.getStartTime()));
                    timeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(serviceRequest.isIBRequest()) {
                                ManagerFactory.Companion.getInstance().getEventLogger().event("IB Appt Selected");
                            }

                            // Cleared so a later rebuild of the row does not bring back an earlier
                            // preselected time.
                            preSelectedTime=null;

                            // The "selected" tag is read by checkTiles, which activates this
                            // button and deactivates the rest.
                            timeButton.setTag("selected");
                            checkTiles();

                            if (callbacks != null) {
                                callbacks.appointmentTimeSelected(block.getStartTime(), block.getEndTime());
                            }

                            if (collapseDatePickerOnTimeSelection && datePickerIsExpanded) {
                                toggleDatePickerExpanded();
                            }

                        }
                    });

                    // When the day has no free block, the buttons are built but neither kept nor
                    // added to the view.
                    if(!activeButtonAdded){

                    }
                    else {
                        timeButtons.add(timeButton);
                        timePickerScrollContent.addView(timeButton);

                        // Restores a preselected time after the row is rebuilt; checkTiles below
                        // turns the tag into the activated state.
                        if(block.getStartTime().equals(preSelectedTime)){
                            timeButton.setTag("selected");

                        }

                    }

                }

                if(activeButtonAdded )
                {
                    checkTiles();
                }
            }

            // 20 dp side padding only when the time buttons are shown; with zero padding, the skip
            // button sits flush.
            int padding = UiUtility.dpToPx(20);
            timePickerScrollContent.setPadding(activeButtonAdded ? padding : 0, timePickerScrollContent.getPaddingTop(), activeButtonAdded ? padding : 0, timePickerScrollContent.getPaddingBottom());

            // Covers both a day with no schedule and a day with no free block: a skip button that
            // jumps to the next date with times.
            if (!activeButtonAdded) {

                final TextView nextAvailableButton = (TextView) LayoutInflater.from(context).inflate(nextAvailableButtonLayoutResource, timePickerScrollContent, false );
                timePickerScrollContent.addView(nextAvailableButton);
                nextAvailableButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       goToNextAvailableTimes();
                    }
                });
            }
        }

        // The label is updated only if a view with this id is found in the tree, such as the skip
        // button added above.
        updateNextAvailableButton();
    }


    /**
     * A "selected" tag works once: the button is activated and its tag reset to "", so on a later
     * pass it is deactivated unless it is tagged again. Untagged and "unavailable" buttons are
     * deactivated.
     */
    private void checkTiles(){

        for(TextView abutton:timeButtons){

            if(abutton.getTag() != null) {
                if (abutton.getTag() == "selected") {
                    abutton.setActivated(true);
                    abutton.setTag("");
                } else {
                    abutton.setActivated(false);
                }
            } else {
                abutton.setActivated(false);
            }
        }
    }

    /**
     * Zone precedence: the service request's zone, then the pro's zone, then the device default.
     */
    public void updateTimeZone(DateFormat dateFormat) {
        if (serviceRequest != null && serviceRequest.getTimeZoneInstance() != null) {
            dateFormat.setTimeZone(serviceRequest.getTimeZoneInstance().toTimeZone());
        }else if (pro != null && pro.getTimeZoneInstance() != null) {
            dateFormat.setTimeZone(pro.getTimeZoneInstance().toTimeZone());
        } else {
            dateFormat.setTimeZone(TimeZone.getDefault());

        }
    }

    /**
     * The left caret is enabled only when the selected day is after the first available day, and
     * the right caret only when it is before the last one. When there are no available days, both
     * are disabled.
     */
    public void updateCarets() {
        Date date = getCalendarForSelectedDay().getTime();
        Date minDate = getMinDate();
        Date maxDate = getMaxDate();

        parentView.findViewById(R.id.iv_left_caret).setEnabled(minDate != null ? date.after(getMinDate()) : false);
        parentView.findViewById(R.id.iv_right_caret).setEnabled(maxDate != null ? date.before(getMaxDate()) : false);
    }

    /**
     * Shows the date of the next day with times after the selected day, for example "Skip to"
     * followed by a short date such as Mon, Mar 4 (the text comes from the string resource).
     */
    public void updateNextAvailableButton() {
        TextView nextAvailableButton = (TextView) parentView.findViewById(R.id.next_available_times_button);
        if (nextAvailableButton != null) {
            DateTime nextAvailableDate = new DateTime(proAvailability.getDateOfNextAvailableTimes(selectedYear, selectedMonth, selectedDay, serviceRequest));
            nextAvailableButton.setText(parentView.getResources().getString(R.string.skip_to_next_available_date, nextAvailableDate.toString(NEXT_AVAILABLE_DAY_FORMAT)));
        }
    }

    /**
     * Starts from the current moment, so only year, month and day are replaced and the time of day
     * stays the time of the call. All three selected fields must be non-null, or unboxing fails.
     */
    public Calendar getCalendarForSelectedDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

        return calendar;
    }

    private void updateAppointmentBar() {
        // Joda months are 1-based, so Calendar month 0 (January) becomes 1.
        DateTime dateTime = new DateTime(selectedYear, selectedMonth + 1, selectedDay,  0, 0);

        TextView tvDate = ((TextView) parentView.findViewById(R.id.tv_date));
        tvDate.setText(dateTime.toString(DATE_ONLY));
        tvDate.setVisibility(View.VISIBLE);
        if(overrideProAvailability){
            tvDate.setTextColor(ContextCompat.getColor(tvDate.getContext(),dateColorResourceIdBlack));
        }
        else {
            tvDate.setTextColor(ContextCompat.getColor(tvDate.getContext(), dateColorResourceId));
        }
    }

    /**
     * First entry of the available-day list, rebuilt on each call. Returns null when the list is
     * empty, which disables the left caret.
     */
    private Date getMinDate() {

        proAvailability.populateAvailableDaySchedules();
        return !proAvailability.getAvailableDaySchedules().isEmpty() ? proAvailability.getAvailableDaySchedules().get(0).getDateAsDate() : null;
    }

    /**
     * Last entry of the same list, or null when it is empty.
     */
    private Date getMaxDate() {
        proAvailability.populateAvailableDaySchedules();
        return !proAvailability.getAvailableDaySchedules().isEmpty() ? proAvailability.getAvailableDaySchedules().get(proAvailability.getAvailableDaySchedules().size() - 1).getDateAsDate() : null;
    }


    /**
     * Moves both the picker and the selection to the next date with times after the currently
     * selected day.
     */
    private void goToNextAvailableTimes() {
        Calendar calendarForNextAvailableTimes = proAvailability.getDateOfNextAvailableTimes(selectedYear, selectedMonth, selectedDay, serviceRequest);
        DatePicker datePicker = (DatePicker) parentView.findViewById(R.id.date_picker);
        datePicker.init(calendarForNextAvailableTimes.get(Calendar.YEAR), calendarForNextAvailableTimes.get(Calendar.MONTH), calendarForNextAvailableTimes.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                datePickerValueChanged(year, month, day);
            }
        });
        datePickerValueChanged(calendarForNextAvailableTimes.get(Calendar.YEAR), calendarForNextAvailableTimes.get(Calendar.MONTH), calendarForNextAvailableTimes.get(Calendar.DAY_OF_MONTH));
    }

    public Callbacks getCallbacks() {
        return callbacks;
    }

    public int getDateColorResourceId() {
        return dateColorResourceId;
    }

    public int getNextAvailableButtonLayoutResource() {
        return nextAvailableButtonLayoutResource;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public Date getPreSelectedTime() {
        return preSelectedTime;
    }

    public BaseHAProInterface getPro(){
        return pro;
    }

    public ProAvailability getProAvailability() {
        return proAvailability;
    }

    public int getTimeButtonLayoutResource() {
        return timeButtonLayoutResource;
    }

    public boolean isCollapseDatePickerOnTimeSelection() {
        return collapseDatePickerOnTimeSelection;
    }

    public boolean isProAvailabilityLoaded() {
        return proAvailabilityLoaded;
    }

    /**
     * Steps back one day with Calendar rollover, for example from March 1 to the last day of
     * February. The listener is told of the arrow tap even when no date was selected.
     */
    public void leftCaretPressed()
    {

        setPreSelectedTime(null);
        if (selectedYear != null){
            Calendar calendar = getCalendarForSelectedDay();
            calendar.add(Calendar.DATE, -1);
            datePickerValueChanged(calendar);
        }
        if (callbacks != null) {
            callbacks.onArrowTapped();
        }
    }

    /**
     * Steps forward one day, so December 31 rolls over to January 1 of the next year. The listener
     * is notified as with the left caret.
     */
    public void rightCaretClicked(){
        setPreSelectedTime(null);
        if (selectedYear != null){
            Calendar calendar = getCalendarForSelectedDay();
            calendar.add(Calendar.DATE, +1);
            datePickerValueChanged(calendar);
        }
        if (callbacks != null) {
            callbacks.onArrowTapped();
        }

    }
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setCollapseDatePickerOnTimeSelection(boolean collapseDatePickerOnTimeSelection) {
        this.collapseDatePickerOnTimeSelection = collapseDatePickerOnTimeSelection;
    }

    public void setDateColorResourceId(int dateColorResourceId) {
        this.dateColorResourceId = dateColorResourceId;
    }

    public void setNextAvailableButtonLayoutResource(int nextAvailableButtonLayoutResource) {
        this.nextAvailableButtonLayoutResource = nextAvailableButtonLayoutResource;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public void setPreSelectedTime(Date preSelectedTime) {
        this.preSelectedTime = preSelectedTime;
    }

    public void setPro(ServiceProviderResultInterface pro){
        this.pro = pro;
    }


    /**
     * The day-to-block mapping is built once here, before any schedule is read. A null value still
     * marks the load as finished.
     */
    public void setProAvailability(ProAvailability proAvailability) {
        this.proAvailability = proAvailability;
        proAvailabilityLoaded = true;

        if(proAvailability != null) {
            this.proAvailability.populateDayToBlocks();
        }

    }

    public void setTimeButtonLayoutResource(int timeButtonLayoutResource) {
        this.timeButtonLayoutResource = timeButtonLayoutResource;
    }

    /**
     * Sends an engagement update only for instant-booking requests with a cached login and a set
     * pro, and skips phone-estimate pros. The pro is wrapped in a one-element list for the
     * service.
     */
    private void logViewedEngagementUpdate(ServiceRequest serviceRequest) {
        AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        if(authenticationEntity == null) {
            return;
        }

        if (pro == null) {
            return;
        }

        if (pro.getActivityType() == OBActivityType.PHONE_ESTIMATE) {
            return;
        }

        if(serviceRequest.isIBRequest()) {
            ArrayList<BaseHAProInterface> proList = new ArrayList<>();
            proList.add(pro);
            InstantBookingEngagementUpdateService.doUpdateEngagementStatusInBackground(context, authenticationEntity, serviceRequest, proList, OBMatchEngagementType.getForActivityType(pro.getActivityType()));
        }
    }

    /**
     * Host listener for picker events. Every call site checks for a null listener first, so a
     * listener is optional.
     */
    public interface Callbacks {
        void appointmentTimeSelected(Date startTime, Date endTime);

        void onArrowTapped();

        void onDatePickerValueChanged();

        void onDateTapped();
    }
}
