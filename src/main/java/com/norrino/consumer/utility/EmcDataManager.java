package com.norrino.consumer.utility;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrino.consumer.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Map;

public class EmcDataManager {
    /**
     * Reads the raw emc_info JSON on every call, parses it into a map keyed by task id, and
     * returns the entry for taskId, or null when that id is not in the file.
     */
    public EmcData getEmcDataForTask(long taskId, Context context) {
        InputStreamReader jsonFileReader = new InputStreamReader(context.getResources().openRawResource(R.raw.emc_info));
        Gson gson = new Gson();
        // Gson turns the JSON object's string keys into Long values, so a key "42" matches taskId
        // 42.
        Type hashMapType = new TypeToken<Map<Long, EmcData>>(){}.getType();

        Map<Long, EmcData> emcDataMap;
        try {
            emcDataMap = gson.fromJson(jsonFileReader, hashMapType);
        } finally {
            // The reader is closed even when parsing throws; a parse error still propagates, but a
            // failure while closing is ignored.
            try {
                jsonFileReader.close();
            } catch (IOException ignored) {
            }
        }
        return emcDataMap.get(taskId);
    }
}
