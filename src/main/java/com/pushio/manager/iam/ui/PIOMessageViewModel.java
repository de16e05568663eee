/*
 * ViewModel holding a single Intent that callers store and read back, and which stays null until
 * set.
 */
package com.pushio.manager.iam.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

public class PIOMessageViewModel extends ViewModel {
    private Intent savedIntent;

    public Intent getSavedIntent() {
        return savedIntent;
    }

    public void setSavedIntent(Intent savedIntent) {
        this.savedIntent = savedIntent;
    }
}
