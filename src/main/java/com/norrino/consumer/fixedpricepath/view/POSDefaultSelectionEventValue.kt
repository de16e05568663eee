/*
 * Pairs each user kind with its string event value.
 */
package com.norrino.consumer.fixedpricepath.view

enum class POSDefaultSelectionEventValue(val value : String){
    MEMBER_USER("member"),
    REGULAR_USER("regular"),
    EXISTING_MEMBER("existing member")
}
