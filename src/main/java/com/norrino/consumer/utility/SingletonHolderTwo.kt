/*
 * Makes the two-argument holder from the singleton package usable under this package's name.
 */
package com.norrino.consumer.utility

typealias SingletonHolderTwo<T, A, B> = com.norrino.consumer.utility.singleton.SingletonHolderTwo<T, A, B>
