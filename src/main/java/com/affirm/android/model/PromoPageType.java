package com.affirm.android.model;

/** Where a promotion message is shown. */
public enum PromoPageType {
    BANNER
}
