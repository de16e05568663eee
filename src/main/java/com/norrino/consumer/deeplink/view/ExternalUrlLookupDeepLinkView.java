/*
 * Declares the screen actions a deep-link lookup drives: open a URL in a custom tab, show a
 * loader, launch an activity, finish.
 */
package com.norrino.consumer.deeplink.view;

import android.content.Intent;

public interface ExternalUrlLookupDeepLinkView {
    void openInCustomTabs(String url, String category);
    void showLoadingDialog();
    void launchDefaultActivity();
    void startDeepLinkActivity(Intent intent);
    void finish();
}
