package com.affirm.android.model;

/** Where a checkout's goods are sent. */
public abstract class Shipping {
}
