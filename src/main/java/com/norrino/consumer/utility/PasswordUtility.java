/*
 * A password is valid when it is non-empty and 8 to 25 characters long, both limits included.
 */
package com.norrino.consumer.utility;

import com.norrino.library.utils.StringUtils;

public class PasswordUtility
{

    public static boolean validatePassword(String pw)
    {
        return !StringUtils.isEmpty(pw) && pw.length() >= 8 && pw.length() <= 25;
    }
}
