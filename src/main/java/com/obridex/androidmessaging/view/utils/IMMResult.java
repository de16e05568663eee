/*
 * Receives an integer result code and lets a caller wait briefly for it by polling.
 */
package com.obridex.androidmessaging.view.utils;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

public class IMMResult extends ResultReceiver {

    /**
     * -1 means no result yet. The field is volatile so the polling thread sees the write.
     */
    public volatile int result = -1;

    public IMMResult() {
        // With a null handler, onReceiveResult runs on the thread that sends the result.
        super(null);
    }

    @Override
    public void onReceiveResult(int r, Bundle data) {
        result = r;
    }

    // poll for results
    public int getResult() {
        try {
            int sleep = 0;
            // Checks every 100 ms, at most five times, about 500 ms in all, and returns -1 if
            // nothing arrived.
            while (result == -1 && sleep < 500) {
                Thread.sleep(100);
                sleep += 100;
            }
        } catch (InterruptedException e) {
            Log.e("IMMResult", e.getMessage());
        }

        return result;
    }
}
