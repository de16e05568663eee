package com.affirm.android.model;

/** A postal address in one of the formats the financing service takes. */
public abstract class AbstractAddress {
}
