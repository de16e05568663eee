package com.norrino.library.utils;

public class StringUtils {
  static final String DIALING_PAUSE = ";";
  static final String EXTENSION_INDICATOR = " ext. ";
  static final String SHORT_EXTENSION_INDICATOR = " x ";

  public static boolean isEmpty(String str) {
    return (str == null || str.length() == 0);
  }

  /**
   * With more than 11 digits, the first ten are the number and the rest is the extension. For
   * example, "303.321.4567 x12" gives "(303) 321-4567 x 12". Anything shorter goes to formatPhone.
   */
  public static String formatPhoneWithExtension(String phone) {
    String phoneWithoutExtension = stripNonDigits(phone);
    String phoneNumber = null;
    if (11 < phoneWithoutExtension.length()) {
      phoneNumber = "(" + phoneWithoutExtension.substring(0, 3) + ")";
      phoneNumber += " " + phoneWithoutExtension.substring(3, 6);
      phoneNumber += "-" + phoneWithoutExtension.substring(6, 10);
      phoneNumber += StringUtils.SHORT_EXTENSION_INDICATOR + phoneWithoutExtension.substring(10, phoneWithoutExtension.length());
    } else {
      phoneNumber = formatPhone(phoneWithoutExtension);
    }
    return phoneNumber;
  }

  /**
   * Input whose digit count is not 7, 10 or 11 comes back unchanged, and null comes back as null.
   */
  public static String formatPhone(String phone) {
    String numbersOnly = stripNonDigits(phone);
    String formattedPhone = phone;
    // Beyond 11 digits only the first ten are kept.
    if (11 < numbersOnly.length()) {
      numbersOnly = numbersOnly.substring(0, 10);
    }
    // "13033214567" gives "+1 (303) 321-4567", ten digits give "(303) 321-4567", and "3214567"
    // gives "321-4567".
    if (11 == numbersOnly.length()) {
      formattedPhone = "+" + numbersOnly.substring(0, 1);
      formattedPhone += " (" + numbersOnly.substring(1, 4) + ")";
      formattedPhone += " " + numbersOnly.substring(4, 7);
      formattedPhone += "-" + numbersOnly.substring(7, 11);
    } else if (10 == numbersOnly.length()) {
      formattedPhone = "(" + numbersOnly.substring(0, 3) + ")";
      formattedPhone += " " + numbersOnly.substring(3, 6);
      formattedPhone += "-" + numbersOnly.substring(6, 10);
    } else if (7 == numbersOnly.length()) {
      formattedPhone = numbersOnly.substring(0, 3);
      formattedPhone += "-" + numbersOnly.substring(3, 7);
    }
    return formattedPhone;
  }

  public static String stripNonDigits(String str) {
    // Null and "" both give "", so callers need no null check of their own.
    if (StringUtils.isEmpty(str)) {
      return "";
    }
    //Strip all non digits from the string
    return str.replaceAll("[^0-9]", "");
  }

  /**
   * Truncate any extension the string may contain
   *
   * @param phoneNumberAndExtension phone number that may end with an extension
   * @return the phone number without its extension
   */
  public static String dropExtension(String phoneNumberAndExtension) {
    // Markers only match with their surrounding spaces. The text before a marker is returned
    // untrimmed and keeps its formatting.
    if (StringUtils.isEmpty(phoneNumberAndExtension)) {
      return "";
    }

    // Drop the extension if there is one
    int extensionIndex = phoneNumberAndExtension.indexOf(EXTENSION_INDICATOR);
    if (extensionIndex >= 0) {
      phoneNumberAndExtension = phoneNumberAndExtension.substring(0, extensionIndex);
    }

    // Drop the extension if there is one
    extensionIndex = phoneNumberAndExtension.indexOf(SHORT_EXTENSION_INDICATOR);
    if (extensionIndex >= 0) {
      phoneNumberAndExtension = phoneNumberAndExtension.substring(0, extensionIndex);
    }

    return phoneNumberAndExtension;
  }

  /**
   * Get any digits (that includes the dialing pauses that might exist)  after the extension indicator string
   *
   * @param phoneNumberAndExtension phone number that may end with an extension
   * @return the trimmed extension, or an empty string if there is none
   */
  public static String getExtension(String phoneNumberAndExtension) {
    if (StringUtils.isEmpty(phoneNumberAndExtension)) {
      return "";
    }

    String extension = "";

    // When both markers appear, the long one wins. A marker at the very start of the string is not
    // counted.
    int extensionIndex = phoneNumberAndExtension.indexOf(EXTENSION_INDICATOR);
    int shortExtensionIndex = phoneNumberAndExtension.indexOf(SHORT_EXTENSION_INDICATOR);
    // if we have a long extension string
    if (extensionIndex > 0) {
      extension = phoneNumberAndExtension.substring(extensionIndex + EXTENSION_INDICATOR.length());
      extension = extension.trim();
    }
    // else if we have a short extension string
    else if (shortExtensionIndex > 0) {
      extension = phoneNumberAndExtension.substring(shortExtensionIndex + SHORT_EXTENSION_INDICATOR.length());
      extension = extension.trim();
    } else {
      // empty extension
      extension = "";
    }

    return extension;
  }

  /**
   * "303-321-4567 x 12" gives "303-321-4567;12". The spaces around each marker are replaced along
   * with it.
   */
  public static String replaceExtensionWithDialingPause(String phoneNumberAndExtension) {
    if (StringUtils.isEmpty(phoneNumberAndExtension)) {
      return "";
    }

    // Replace both extension indicators with the dialing pause
    return phoneNumberAndExtension.replaceAll(StringUtils.EXTENSION_INDICATOR, StringUtils.DIALING_PAUSE).
      replaceAll(StringUtils.SHORT_EXTENSION_INDICATOR, StringUtils.DIALING_PAUSE);
  }

  /**
   * Return an empty string if string is null
   * @param str string to check
   * @return an empty string if str is null
   */
  public static String emptyIfNull(String str){
    return str == null ? "" : str;
  }
}
