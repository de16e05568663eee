/*
 * A single shared instance that forwards each conversion event, in order, to an Adjust processor
 * and then a Facebook processor. The caller's varargs are turned into a name-to-value map before
 * forwarding, and the same map and application context go to every processor.
 */
package com.norrino.consumer.conversioneventmanager;

import android.content.Context;

import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;
import com.norrino.consumer.conversioneventmanager.processors.AdjustConversionEventProcessor;
import com.norrino.consumer.conversioneventmanager.processors.BaseConversionEventProcessor;
import com.norrino.consumer.conversioneventmanager.processors.FacebookConversionEventProcessor;
import com.norrino.library.basemanager.BaseManager;
import com.norrino.library.basemanager.NotifyObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ConversionEventManager extends BaseManager<NotifyObserver> implements ConversionEventManagerInterface {

    private ArrayList<BaseConversionEventProcessor> processors = new ArrayList<>();
    private Context context;
    private static ConversionEventManager ourInstance;

    /**
     * Wraps the application context rather than the caller's context, so the singleton does not
     * keep an activity alive.
     */
    public static ConversionEventManager getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new ConversionEventManager(context.getApplicationContext());
        }
        return ourInstance;
    }

    protected ConversionEventManager(Context context) {
        super(context);

        processors.add(new AdjustConversionEventProcessor());
        processors.add(new FacebookConversionEventProcessor());

        this.context = context;
    }


    @Override
    public void logEvent(ConversionEvent event, Object... parameters) {

        Map<String, Object> parameterMap = createMapFromParameters(parameters);

        for (BaseConversionEventProcessor processor : processors) {
            processor.processEvent(event, context, parameterMap);
        }

    }

    /**
     * Reads arguments as alternating key and value, walking pairs from the end. For ("a",1,"b",2),
     * index 3 gives b=2 and index 1 gives a=1. Pairs with a null key or value are skipped. With
     * duplicate keys the earlier pair is written last and wins, so ("k",1,"k",2) gives k=1. With
     * an odd count an error is logged, and the walk pairs from the end: ("a",1,"b") gives "1"="b"
     * and drops "a".
     */
    private Map<String, Object> createMapFromParameters(Object[] parameters) {
        if(parameters.length % 2 != 0) {
            Timber.e("uneven pairs in parameters arg");
        }

        Map<String, Object> parameterMap = new HashMap<>();
        for(int i = parameters.length - 1; i >= 1; i -= 2) {
            Object key = parameters[i - 1];
            Object value = parameters[i];

            if(key != null && value != null) {
                parameterMap.put(key.toString(), parameters[i]);
            }
        }

        return parameterMap;
    }
}
