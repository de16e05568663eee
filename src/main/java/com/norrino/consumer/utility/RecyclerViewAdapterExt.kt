/*
 * Builds a DiffUtil item callback that treats items as the same when their getKey results are
 * equal, and their contents as the same when the items are equal.
 */
package com.norrino.consumer.utility

import androidx.recyclerview.widget.DiffUtil

inline fun <T : Any, K> diffUtilItemCallBack(crossinline getKey: T.() -> K) = object : DiffUtil.ItemCallback<T>() {
	override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = getKey(oldItem) == getKey(newItem)
	override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
