/*
 * Pairs each line-item category constant with its lowercase string value, for example SALES_TAX
 * with "sales_tax".
 */
package com.norrino.consumer.fixedpricepath.model

enum class LineItemCategory (val value: String) {
    BASE ("base"),
    MEMBERSHIP_FEE ("membership_fee"),
    DISCOUNT ("discount"),
    MEMBERSHIP_DISCOUNT ("membership_discount"),
    SALES_TAX ("sales_tax"),
    TRUST_FEE ("trust_fee"),
    DUE_NOW ("due_now");
}
