package com.eldarix.android.model;

public enum Currency {
    USD
}
