/*
 * Checks that VersionComparator.compare treats dot-separated parts as numbers, so "10.2" is
 * greater than "9.12", and that a longer version with the same prefix is greater. It also checks
 * that "-beta" is ignored, and that null or empty sorts first while null and empty count as equal.
 */
package com.norrino.consumer.utility

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionComparatorTest {

    @Test
    fun comparesVersionsPartByPartAsNumbers() {
        assertEquals(1, VersionComparator.compare("10.2", "9.12"))
        assertEquals(-1, VersionComparator.compare("7.4", "7.4.1"))
        assertEquals(0, VersionComparator.compare("7.4-beta", "7.4"))
    }

    @Test
    fun aMissingVersionSortsFirst() {
        assertEquals(-1, VersionComparator.compare(null, "1.0"))
        assertEquals(1, VersionComparator.compare("1.0", ""))
        assertEquals(0, VersionComparator.compare("", null))
    }
}
