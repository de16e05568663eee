/*
 * The two drawer states the presenter's open and close callbacks switch between.
 */
package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar

enum class ToolbarState {
    DRAWER_CLOSED, DRAWER_OPEN
}
