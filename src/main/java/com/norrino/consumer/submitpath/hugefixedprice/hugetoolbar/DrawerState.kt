/*
 * Two modes the address drawer opens in: ZIP or full address.
 */
package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar

enum class DrawerState{
    ZIP_ENTRY,
    ADDRESS_ENTRY
}
