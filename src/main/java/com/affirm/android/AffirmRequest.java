package com.affirm.android;

/** A request to the financing service: create() sends it, cancel() drops its answer. */
public interface AffirmRequest {
    void create();

    void cancel();
}
