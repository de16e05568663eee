/*
 * Declares an empty marker interface that the web-wrap split test objects also implement.
 */
package com.norrino.consumer.abtesting

interface WebWrapTest
