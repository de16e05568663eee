package com.affirm.android;

/** How the lender's logo is drawn in a promotion message. */
public enum AffirmLogoType {
    AFFIRM_DISPLAY_TYPE_TEXT
}
