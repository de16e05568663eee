/*
 * Checks a phone number string and returns readable error messages instead of throwing, using its
 * own copies of the area-code, exchange, line and blocklist rules. validatePhoneNumber strips
 * non-digits and drops one leading 1. It returns early with a single message for a 911 prefix or a
 * length other than ten, and otherwise collects one message per failing check. An empty list means
 * the number passed.
 */
package com.norrino.library.validation;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberValidator {

  // Add new local markets to this collection
  public static final List<String> denverLocalAreaCodes = new ArrayList<String>();
  public static final List<String> kcLocalAreaCodes = new ArrayList<String>();
  /**
   * Ten repeated-digit numbers compared against the full npa + nxx + line; the list is public and
   * mutable.
   */
  public static final List<String> disallowedNumbers = new ArrayList<String>();

  static {

    // Denver
    denverLocalAreaCodes.add("303");
    denverLocalAreaCodes.add("720");

    // Kansas City
    kcLocalAreaCodes.add("816");
    kcLocalAreaCodes.add("913");

    disallowedNumbers.add("0000000000");
    disallowedNumbers.add("1111111111");
    disallowedNumbers.add("2222222222");
    disallowedNumbers.add("3333333333");
    disallowedNumbers.add("4444444444");
    disallowedNumbers.add("5555555555");
    disallowedNumbers.add("6666666666");
    disallowedNumbers.add("7777777777");
    disallowedNumbers.add("8888888888");
    disallowedNumbers.add("9999999999");
  }

  /**
   * Parse the phone number into components, and verify.
   * <p/>
   * EXPECTS:
   * 1-NNN-XXX-YYYY, NNN-XXX-YYYY, 1NNNXXXYYYY, NNNXXXYYYY
   *
   * @param phoneNumber The phone number to parse.
   * @return A list of error strings.  Will be empty if the phone number is valid.
   */
  public static List<String> validatePhoneNumber(String phoneNumber) {
    List<String> validationErrors = new ArrayList<String>();

    String remainingDigits = stripNonDigits(phoneNumber);

    if (remainingDigits.startsWith("1")) { // Remove leading 1 if present
      remainingDigits = remainingDigits.substring(1);
    }

    // The 911 test runs on the prefix before any length check, so "911" followed by any digits
    // returns only this message.
    if (remainingDigits.startsWith("911")) {
      validationErrors.add("We do not believe that you are really the police.");
      return validationErrors;
    } else if (remainingDigits.length() < 10) {
      validationErrors.add("It is too short");
      return validationErrors;
    } else if (remainingDigits.length() > 10) {
      validationErrors.add("It is too long");
      return validationErrors;
    }

    // From here checks accumulate rather than return. "1-303-555-1234" becomes "3035551234" and
    // yields only the bad-exchange message for 555. "2222222222" passes each part and yields only
    // the not-allowed message.
    String npa = remainingDigits.substring(0, 3);
    remainingDigits = remainingDigits.substring(3);
    if (!isValidNpa(npa)) {
      validationErrors.add("It has an invalid area code");
    }

    String nxx = remainingDigits.substring(0, 3);
    remainingDigits = remainingDigits.substring(3);
    if (!isValidNxx(nxx)) {
      validationErrors.add("It has a bad exchange: " + nxx);
    }

    String line = remainingDigits;
    if (!isValidLine(line)) {
      validationErrors.add("It has a bad line: " + line);
    }

    // Check for erroneous phone numbers (e.g. 1111111111)
    if (isDisallowedPhoneNumber(npa + nxx + line)) {
      validationErrors.add("The phone number, " + npa + nxx + line + ", is not allowed.");
    }

    return validationErrors;
  }

  public static String stripNonDigits(String orig) {
    StringBuilder digits = new StringBuilder();
    // orig must not be null, because its length is read without a guard.
    for (int i = 0; i < orig.length(); i += 1) {
      char key = orig.charAt(i);
      if (key >= '0' && key <= '9') {
        digits.append(key);
      }
    }
    return digits.toString();
  }

  /**
   * Allows any second digit, so "395" passes here even though ParsedPhoneNumber.isValidNpa rejects
   * it.
   */
  public static boolean isValidNpa(String npa) {
    if (npa == null || npa.length() != 3) {
      return false;
    }

    char first = npa.charAt(0);
    char second = npa.charAt(1);
    char third = npa.charAt(2);

    // Emergency services
    if ("911".equals(npa)) {
      return false;
    }

    // Premium-rate services
    if ("900".equals(npa)) {
      return false;
    }

    // Premium-rate services
    if ("976".equals(npa)) {
      return false;
    }

    if ((first < '2') || (first > '9')) {
      return false;
    }

    if ((second < '0') || (second > '9')) {
      return false;
    }

    if ((third < '0') || (third > '9')) {
      return false;
    }

    return true;
  }

  public static boolean isValidNxx(String nxx) {
    if (nxx == null || nxx.length() != 3) {
      return false;
    }

    char first = nxx.charAt(0);
    char second = nxx.charAt(1);
    char third = nxx.charAt(2);

    // X cannot be 0 or 1.
    if ((first < '2') || (first > '9')) {
      return false;
    }

    if ((second < '0') || (second > '9')) {
      return false;
    }

    if ((third < '0') || (third > '9')) {
      return false;
    }

    // No 555
    if ((first == '5') && (second == '5') && (third == '5')) {
      return false;
    }

    return true;
  }

  /**
   * The line must be exactly four characters long.
   */
  public static boolean isValidLine(String line) {
    if (line == null) {
      return false;
    }

    // Only the length is checked; validatePhoneNumber always passes four digits here, since ten
    // digits minus the six taken for npa and nxx leaves four.
    if (line.length() != 4) {
      return false;
    }

    return true;
  }

  public static boolean isDisallowedPhoneNumber(String phoneNumber) {
    return disallowedNumbers.contains(phoneNumber);
  }
}
