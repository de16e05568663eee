/*
 * Makes the three-argument holder from the singleton package usable under this package's name.
 */
package com.norrino.consumer.utility

typealias SingletonHolderThree<T, A, B, C> = com.norrino.consumer.utility.singleton.SingletonHolderThree<T, A, B, C>
