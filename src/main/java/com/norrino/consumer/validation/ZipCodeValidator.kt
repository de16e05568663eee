/*
 * Accepts a US ZIP code of 5 or 9 digits, with hyphens allowed anywhere, or a Canadian postal
 * code. Digit-only strings go to the length check, and anything else falls through to the
 * letter-digit position check.
 */
package com.norrino.consumer.validation

import com.norrino.library.utils.StringUtils

object ZipCodeValidator {

    @JvmStatic
    fun validZip(enteredZip: String): Boolean {
        var zip = enteredZip
        zip = zip.trim { it <= ' ' }
        if (StringUtils.isEmpty(zip)) {
            return false
        }
        if (zip.contains("-")) {
            // Every hyphen is removed, so "12345-6789" becomes "123456789", a 9-digit value that
            // still fits in an Int.
            zip = zip.replace("-".toRegex(), "")
        }
        return if (isInteger(zip)) {
            if (zip.length == 5 || zip.length == 9) {
                true
            } else false
        } else {
            isValidCanadianZip(zip)
        }
    }

    private fun isInteger(userNumber: String): Boolean {
        return try {
            // valueOf throws on non-digit text or on a value too large for an Int, which sends the
            // string to the Canadian check.
            Integer.valueOf(userNumber)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun isValidCanadianZip(zip: String): Boolean {
        var isValidCanadianZip = true
        val postalClean = zip.trim { it <= ' ' }
        val zipInString: String
        // A six-character code gets a space inserted, so "K1A0B6" becomes "K1A 0B6" before the
        // position check.
        if (postalClean.length == 6) {
            val zipInFront = postalClean.substring(0, 3)
            val zipInBack = postalClean.substring(3)
            zipInString = "$zipInFront $zipInBack"
        } else {
            zipInString = postalClean
        }
        val length = zipInString.length
        // Letter, digit, letter, then optionally a space and digit, letter, digit
        if (length == 7 || length == 3) {
            for (i in 0 until length) {
                if (!isValidCanadianZip) {
                    break;
                }
                when (i) {
                    // Character.isLetter accepts both upper and lower case, and letters outside
                    // the Latin alphabet.
                    0, 2, 5 -> isValidCanadianZip = Character.isLetter(zipInString[i])
                    1, 4, 6 -> isValidCanadianZip = Character.isDigit(zipInString[i])
                    3 -> isValidCanadianZip = ' ' == zipInString[i]
                    else -> isValidCanadianZip = false
                }
            }
        } else {
            isValidCanadianZip = false
        }
        return isValidCanadianZip
    }



}
