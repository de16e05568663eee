/*
 * Holds a pro's per-day schedules and answers availability queries by date.
 * populateAvailableDaySchedules keeps only the days that still have available blocks for the
 * stored request. populateDayToBlocks then indexes those days by parsed date in a TreeMap, so the
 * lookups walk days in ascending order. Set the request before populating, because each Schedule
 * filters its blocks using it. Call populateDayToBlocks before getScheduleForDate or the
 * next-available lookups; otherwise they see an empty map.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.joda.time.LocalDate;

public class ProAvailability implements Serializable {
    public static final String SCHEDULE_DATE_PATTERN = "yyyy-MM-dd";
    private static final DateFormat SCHEDULE_DAY_DATE_FORMAT =
      new SimpleDateFormat(SCHEDULE_DATE_PATTERN, Locale.US);
    private List<Schedule> daySchedules = new ArrayList<>();
    private List<Schedule> availableDaySchedules =
      new ArrayList<>();
    private Map<String, Object> additionalProperties = new HashMap<>();
    /**
     * Keys are start-of-day Dates parsed from each schedule's date string. Ascending key order is
     * what getDateWithFirstAvailableTimes and the forward searches rely on.
     */
    private Map<Date, Schedule> dayToBlocks = new TreeMap<>();
    private ServiceRequest request;

    private String timezone;


    /**
     * Sets an additional property.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * month is Calendar's zero-based month, so 0 means January. The current time of day that
     * Calendar.getInstance carries is dropped by going through a Joda LocalDate to the start of
     * day in the default zone. That makes the result equal the midnight keys parsed from
     * "yyyy-MM-dd".
     */
    private static Date createDateFromFields(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        return new LocalDate(calendar.getTime()).toDateTimeAtStartOfDay()
                                                .toDate();
    }

    /**
     * Rebuilt from scratch on each call. As a side effect, every schedule's available-block list
     * is recomputed for the current request.
     */
    public void populateAvailableDaySchedules() {
        availableDaySchedules.clear();
        for (Schedule schedule : daySchedules) {
            schedule.populateAvailableBlocks(request);
            if (!schedule.getAvailableBlocks().isEmpty()) {
                availableDaySchedules.add(schedule);
            }
        }
    }

    /**
     * The map is only ever added to. A day already present keeps its first schedule, and days are
     * never removed by a later call.
     */
    public void populateDayToBlocks() {
        populateAvailableDaySchedules();
        for (Schedule schedule : availableDaySchedules) {
            if (!dayToBlocks.containsKey(schedule.getDateAsDate())) {
                dayToBlocks.put(schedule.getDateAsDate(), schedule);
            }
        }
    }

    /**
     * Returns null when no available schedule was indexed for that day.
     */
    public Schedule getScheduleForDate(int year, int month, int day) {
        Date date = createDateFromFields(year, month, day);
        return dayToBlocks.get(date);
    }

    /**
     * Passing a null date makes every day eligible, so this returns the earliest indexed day whose
     * blocks, recomputed now, are not empty, or null if no such day exists.
     */
    public Calendar getDateWithFirstAvailableTimes() {
        Calendar calendar = null;
        Iterator<Date> iterator = dayToBlocks.keySet().iterator();
        calendar = getNextAvailableDate(null, iterator, false);
        if (calendar != null) {
            return calendar;
        }
        return null;
    }

    /**
     * For CC requests the year, month and day arguments are ignored. The search instead starts
     * from the earliest day that holds a block whose isAvailable is true. The request parameter
     * decides only which path is taken; blocks are recomputed with the stored request.
     */
    public Calendar getDateOfNextAvailableTimes(int year, int month, int day, ServiceRequest request) {
        Iterator<Date> iterator = dayToBlocks.keySet().iterator();

        if (request.isCCRequest()) {
            Date proStartDatetime = null;
            boolean availableBlockFound = false;

            for (Map.Entry<Date, Schedule> entry : dayToBlocks.entrySet()) {
                Date date = entry.getKey();
                //Get schedule for date
                Schedule schedule = entry.getValue();
                //Go through blocks for this schedule for date.
                for(Block block : schedule.getAvailableBlocks()) {
                    if(block.isAvailable()){
                        proStartDatetime = date;
                        availableBlockFound = true;
                        break;
                    }
                }
                if (availableBlockFound)
                    break;
            }

            boolean reverseSort = false;
            // If no day was found ascending, the same search runs in descending order. On a hit,
            // the descending iterator and reverseSort make getNextAvailableDate accept days on or
            // before that date.
            if (proStartDatetime == null) {
                TreeMap reverseOrderSortedDayToBlocks = new TreeMap(Collections.reverseOrder());
                reverseOrderSortedDayToBlocks.putAll(dayToBlocks);
                for (Map.Entry<Date, Schedule> entry : (Set<Map.Entry<Date, Schedule>>)(reverseOrderSortedDayToBlocks.entrySet())) {
                    Date date = entry.getKey();
                    //Get schedule for date
                    Schedule schedule = entry.getValue();
                    //Go through blocks for this schedule for date.
                    for(Block block : schedule.getAvailableBlocks()) {
                        if(block.isAvailable()){
                            proStartDatetime = date;
                            availableBlockFound = true;
                            iterator = reverseOrderSortedDayToBlocks.keySet().iterator();
                            reverseSort = true;
                            break;
                        }
                    }
                    if (availableBlockFound)
                        break;
                }

            }
            // When proStartDatetime is still null, every day qualifies, and the earliest day with
            // a non-empty available-block list is returned.
            Calendar updatedDate = getNextAvailableDate(proStartDatetime, iterator, reverseSort);

            return updatedDate;
        }

        // Non-CC path: search forward from the given day, inclusive. If nothing is found there,
        // walk the days in descending order and accept days before the given one. Example: with
        // keys d1 < d2 < d3 and a query day after d3 where d3 has nothing, the forward pass fails.
        // The reverse pass skips nothing before d3, checks d3, then d2, and returns d2 if it is
        // available.
        Date date = createDateFromFields(year, month, day);
        Calendar calendar = getNextAvailableDate(date, iterator, false);
        if (calendar != null) {
            return calendar;
        }
        // wrap around
        List<Date> dates = new ArrayList<>();
        dates.addAll(dayToBlocks.keySet());
        Collections.reverse(dates);
        iterator = dates.iterator();
        calendar = getNextAvailableDate(date, iterator, true);
        return calendar;
    }

    /**
     * start is a latch: once one day is on or past the boundary, every later day from the iterator
     * is a candidate. A candidate's blocks are recomputed before the check, and the match is
     * returned as a Calendar at that day's midnight. A null date makes the first day a candidate.
     */
    private Calendar getNextAvailableDate(Date date, Iterator<Date> iterator, boolean fromEarlyTime) {
        boolean start = false;
        while (iterator.hasNext()) {
            Date day = iterator.next();
            boolean sameDate = day.equals(date);
            if (sameDate || (date == null || (fromEarlyTime ? day.before(date) : day.after(date)))) {
                start = true;
            }
            if (start) {
                dayToBlocks.get(day).populateAvailableBlocks(request);
                if (!dayToBlocks.get(day).getAvailableBlocks().isEmpty()) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(day);
                    return calendar;
                }
            }
        }
        return null;
    }

    /**
     * Returns true as soon as one filtered day still has available blocks after recomputing them.
     */
    public boolean hasAvailability() {
        populateAvailableDaySchedules();
        for (Schedule schedule : availableDaySchedules) {
            schedule.populateAvailableBlocks(request);
            if (!schedule.getAvailableBlocks().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live map; callers' changes affect this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public List<Schedule> getAvailableDaySchedules() {
        return availableDaySchedules;
    }

    public List<Schedule> getDaySchedules() {
        return daySchedules;
    }

    public ServiceRequest getRequest() {
        return request;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setDaySchedules(List<Schedule> daySchedules) {
        this.daySchedules = daySchedules;
    }

    public void setRequest(ServiceRequest request) {
        this.request = request;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
