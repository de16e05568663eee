package com.affirm.android.model;

/** A person's name as the financing service takes it. */
public abstract class Name {
}
