/*
 * One day of a pro's calendar: a "yyyy-MM-dd" date string plus its blocks. populateAvailableBlocks
 * recomputes availableBlocks for a given request. For CC requests it keeps every non-free block,
 * and keeps a "free" block only if it overlaps no non-free block. For other requests it keeps
 * blocks whose isAvailable is true. The static helpers parse and format day strings with the
 * shared US-locale pattern.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public class Schedule implements Serializable {

    public static final String SCHEDULE_DATE_PATTERN = "yyyy-MM-dd";
    private static final DateFormat SCHEDULE_DAY_DATE_FORMAT =
      new SimpleDateFormat(SCHEDULE_DATE_PATTERN, Locale.US);
    private static final DateFormat SCHEDULE_DAY_DATE_FORMAT_SHORT =
            new SimpleDateFormat("EEE MMM d", Locale.US);

    private List<Block> blocks = new ArrayList<>();
    private List<Block> availableBlocks = new ArrayList<>();
    private String date;
    private Map<String, Object> additionalProperties = new HashMap<>();
    private ArrayList<Date> times;

    public Date getDateAsDate() {
        return getDateAsDate(date);
    }

    /**
     * Parses to midnight in the default zone. On a ParseException the error is logged and null is
     * returned.
     */
    public static Date getDateAsDate(String date) {
        Date result = null;
        try {
            result = SCHEDULE_DAY_DATE_FORMAT.parse(date);
        } catch (ParseException pe) {
            Timber.e(pe, "Error parsing date");
        }
        return result;
    }

    public static String getDateAsString(Date date) {
        return SCHEDULE_DAY_DATE_FORMAT.format(date);
    }

    /**
     * Clearing first keeps repeated calls from accumulating blocks. times is also replaced with a
     * fresh empty list on each call.
     */
    public void populateAvailableBlocks(ServiceRequest request) {
        availableBlocks.clear();
        times = new ArrayList<>();

        if (request != null && request.isCCRequest()) {
            // A free block is available only if it overlaps no non-free block
            blockLevel:
            for (Block block: blocks) {
                // The block type is compared with "free" exactly, so the check is case-sensitive.
                if (block.getBlockType().equals("free")) {
                    boolean overlappingTimes = false;
                    innerBlock:
                    for (int i = 0; i < blocks.size(); i++) {
                        Block compareBlock = blocks.get(i);
                        if (compareBlock.getBlockType().equals("free")) {
                            continue innerBlock;
                        } else {
                            // The first overlapping non-free block ends the scan. Example, when
                            // both intervals are built: a free block from 9 to 12 and a booked
                            // block from 11 to 13 overlap, so the free block is dropped. Joda's
                            // overlaps returns false for intervals that only touch, so a free
                            // block from 9 to 11 would be kept.
                            overlappingTimes = checkOverlappingTimes(block, compareBlock);
                            if (overlappingTimes) {
                                break innerBlock;
                            }
                        }
                    }
                    if (!overlappingTimes) {
                        availableBlocks.add(block);
                    }
                } else {
                    // In CC mode, non-free blocks are kept without checking isAvailable.
                    availableBlocks.add(block);
                }
            }




        } else {
            for (Block block: blocks) {
                if (block.isAvailable()) {
                    availableBlocks.add(block);
                }
            }
        }
    }

    /**
     * Any exception counts as an overlap, so the free block is excluded. Examples are an end time
     * before the start time, which Joda's Interval rejects, or a conversion failure.
     */
    private boolean checkOverlappingTimes(Block freeBlock, Block serviceBlock) {
        boolean result = false;

        DateTime block1StartTime = null;
        DateTime block1EndTime = null;
        DateTime block2StartTime = null;
        DateTime block2EndTime = null;

        try {
            block1StartTime = convertDateToDateTime(freeBlock.getStartTime());
            block1EndTime = convertDateToDateTime(freeBlock.getEndTime());

            block2StartTime = convertDateToDateTime(serviceBlock.getStartTime());
            block2EndTime = convertDateToDateTime(serviceBlock.getEndTime());

            Interval interval1 = new Interval(block1StartTime, block1EndTime);
            Interval interval2 = new Interval(block2StartTime, block2EndTime);

            result = interval1.overlaps(interval2);
        }catch (Exception e)
        {
            result = true;
        }

        return result;
    }

    /**
     * Formats the Date as text in the default zone and parses it back with a Joda pattern of the
     * same shape. Any parse failure propagates to checkOverlappingTimes, which treats it as an
     * overlap.
     */
    private DateTime convertDateToDateTime(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        String sdate = sdf.format(date);


        return DateTime.parse(sdate,DateTimeFormat.forPattern("EEE MMM dd HH:mm:ss zzz yyyy").withLocale(Locale.US));

    }


    /**
     * Sets an additional property.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public List<Block> getAvailableBlocks() {
        return availableBlocks;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public String getDate() {
        return date;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
