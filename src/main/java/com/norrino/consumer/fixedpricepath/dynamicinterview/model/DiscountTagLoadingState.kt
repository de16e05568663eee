/*
 * Three fixed states with no data: an initial one, success and error.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

enum class DiscountTagLoadingState {
	INITIAL, SUCCESS, ERROR
}
