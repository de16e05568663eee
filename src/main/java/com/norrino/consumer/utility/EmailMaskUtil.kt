/*
 * Hides most of an email address, keeping only its first character, the characters around the @,
 * and the text from one before the last dot.
 */
package com.norrino.consumer.utility

object EmailMaskUtil {

    fun maskEmail(email: String): String {
        val index = email.indexOf("@")
        val lastIndex = email.lastIndexOf(".")
        val maskedEmail = StringBuilder()

        if(index > -1 && lastIndex > -1 ) {
            maskedEmail.append(email.substring(0, 1));
            maskedEmail.append("*****");
            maskedEmail.append(email.substring(index - 1, index + 2));
            maskedEmail.append("*****");
            maskedEmail.append(email.substring(lastIndex - 1, email.length));
        }else{
            return ""
        }
        return maskedEmail.toString()
    }
}
