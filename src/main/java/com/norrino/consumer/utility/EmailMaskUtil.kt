package com.norrino.consumer.utility

object EmailMaskUtil {

    fun maskEmail(email: String): String {
        val index = email.indexOf("@")
        val lastIndex = email.lastIndexOf(".")
        val replescent = StringBuilder()

        if(index > -1 && lastIndex > -1 ) {
            replescent.append(email.substring(0, 1));
            replescent.append("*****");
            replescent.append(email.substring(index - 1, index + 2));
            replescent.append("*****");
            replescent.append(email.substring(lastIndex - 1, email.length));
        }else{
            return ""
        }
        return replescent.toString()
    }
}
