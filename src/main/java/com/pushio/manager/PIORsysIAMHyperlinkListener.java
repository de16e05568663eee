package com.pushio.manager;

/** Told the links a hyperlink resolved to, or why it could not be resolved. */
interface PIORsysIAMHyperlinkListener {
    void onSuccess(String requestUrl, String deeplinkUrl, String weblinkUrl);

    void onFailure(String requestUrl, String reason);
}
