/*
 * The currencies a Checkout accepts; USD, the single constant, is also the Builder's default.
 */
package com.affirm.android.model;

public enum Currency {
    USD
}
