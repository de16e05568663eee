package com.pushio.manager;

/** Result of a request to the push service: its response payload, or why it failed. */
interface PIOCompletionListener {
    void onSuccess(String response);

    void onFailure(String reason);
}
