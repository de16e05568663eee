/*
 * Names the two edges, top or bottom, where a Divider can sit.
 */
package com.norrino.consumer.common.recyclerview.data

enum class DividerType {
    TOP, BOTTOM
}
