/*
 * Builds display strings for addresses. Each part is trimmed, the second street line is appended
 * to the first with a space, and a string with a comma before the state is returned. The result is
 * empty only when street, city, state and zip are all empty.
 */
package com.norrino.consumer.utility;

import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.library.utils.StringUtils;

import java.util.Locale;

public class AddressUtil {

    public static String formatAddress(ConsumerAddress address, boolean singleLine) {
        return formatAddress(address.getAddr1(),
                address.getAddr2(),
                address.getCity(),
                address.getState(),
                address.getZip(),
                singleLine);
    }

    public static String formatAddress(String addr1,
                                       String addr2,
                                       String city,
                                       String state,
                                       String zip,
                                       boolean singleLine) {
        addr1 = safeTrim(addr1);
        addr2 = safeTrim(addr2);
        String trimmedCity = safeTrim(city);
        String trimmedState = safeTrim(state);
        String trimmedZip = safeTrim(zip);
        // For example "12 Main St" and "Apt 4" become "12 Main St Apt 4".
        if(!StringUtils.isEmpty(addr2)) {
            addr1 = (addr1 + " " + addr2).trim();
        }

        // When every part is empty, "" is returned instead of a bare ", ".
        if(StringUtils.isEmpty(addr1) && StringUtils.isEmpty(trimmedCity) && StringUtils.isEmpty(trimmedState) && StringUtils.isEmpty(trimmedZip)) {
            return "";
        }

        // With singleLine true the street and city are separated by a newline, otherwise by a
        // space. For example "12 Main St", "Springfield", "IL", "62701" with singleLine false
        // gives "12 Main St Springfield, IL 62701". Empty parts print as "" but the comma and
        // spaces remain.
        return String.format(Locale.getDefault(),
                "%s%s%s, %s %s",
                StringUtils.isEmpty(addr1) ? "" : addr1,
                singleLine ? "\n" : " ",
                StringUtils.isEmpty(trimmedCity) ? "" : trimmedCity,
                StringUtils.isEmpty(trimmedState) ? "" : trimmedState,
                StringUtils.isEmpty(trimmedZip) ? "" : trimmedZip);
    }

    /**
     * Returns null for null, so callers can trim optional fields without checking first.
     */
    public static String safeTrim(String text) {
        if(null == text) {
            return null;
        }
        return text.trim();
    }
}
