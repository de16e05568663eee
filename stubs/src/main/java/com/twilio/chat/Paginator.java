// Stand-in for com.twilio.chat.Paginator of the Twilio Programmable Chat SDK (not served): one page of results.
package com.twilio.chat;

import java.util.List;

public class Paginator<T> {
    private final List<T> items;

    Paginator(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    /** The in-memory service returns everything in one page. */
    public boolean hasNextPage() {
        return false;
    }

    public void requestNextPage(CallbackListener<Paginator<T>> listener) {
        listener.onError(new ErrorInfo(50300, "No next page"));
    }
}
