/*
 * Orders version strings by splitting them on dots and hyphens and comparing the pieces as
 * integers from left to right. A null or empty string sorts before any non-empty one. For example,
 * "1.10" is greater than "1.9" because 10 > 9.
 */
package com.norrino.consumer.utility

import kotlin.math.max

object VersionComparator: Comparator<String> {

    override fun compare(o1: String?, o2: String?): Int {
        if (o1.isNullOrEmpty() && o2.isNullOrEmpty())
            return 0
        if (o1.isNullOrEmpty())
            return -1
        if (o2.isNullOrEmpty())
            return 1

        // Trailing empty pieces are dropped, so "1.2." splits to 1 and 2.
        val vals1 = o1.split("\\.|-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val vals2 = o2.split("\\.|-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

        // compare part by part; missing or non-numeric parts count as 0
        var i = 0
        val itemLen = max(vals1.size, vals2.size)
        while (i < itemLen) {
            // The shorter version is padded with empty pieces, so "1.2" and "1.2.0" compare equal.
            val val1 = if (i < vals1.size) vals1[i] else ""
            val val2 = if (i < vals2.size) vals2[i] else ""

            val v1 = try {
                // Text that does not parse, such as "beta" or "rc1", and numbers too large for an
                // Int all count as 0. As a result, "1.0-beta" equals "1.0".
                Integer.parseInt(val1)
            } catch (ignored: Exception) {
                0
            }

            val v2 = try {
                Integer.parseInt(val2)
            } catch (ignored: Exception) {
                0
            }

            if (v1 < v2) {
                return -1
            } else if (v1 > v2) {
                return 1
            }

            i += 1
        }

        return 0
    }

}
