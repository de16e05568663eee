package com.norrino.consumer.utility;

import android.content.Context;

/**
 * Class used by Gson to hold data about an EMC item
 */

public class EmcData {
    /**
     * Gson fills these fields by name, so they must match the JSON keys exactly.
     */
    public String EMC;
    public String IMAGE;
    public String TASK;

    /**
     * Looks up the drawable named by IMAGE in this package. getIdentifier returns 0 when no
     * drawable has that name.
     */
    public int getDrawableId(Context context) {
        String resourcePathImage = IMAGE;

        return context.getResources().getIdentifier(resourcePathImage, "drawable", context.getPackageName());
    }
}
