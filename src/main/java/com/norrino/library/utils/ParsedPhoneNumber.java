/*
 * Splits a North American phone number string into a long-distance indicator, area code (npa),
 * exchange (nxx), four-digit line and optional extension. It rejects inputs that fail digit-range
 * checks or match a repeated-digit blocklist. The String constructor and setPhoneNumber both go
 * through parsePhoneNumber, which throws on the first bad part; that exception is wrapped in a
 * ParsedPhoneNumberException carrying the input and the reason. The setters and the no-argument
 * constructor fill fields directly, and isValid re-checks whatever the fields now hold.
 */
package com.norrino.library.utils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParsedPhoneNumber implements Serializable {
  public final static int PARENS = 1;
  public final static int DASHES = 2;
  public final static int DOTS = 3;
  public final static int EMPTY = 4;

  /**
   * Ten-digit numbers (npa + nxx + line, with no indicator or extension) rejected even when each
   * part passes its own range check; the list is public and mutable, so any addition affects every
   * later check.
   */
  public final static List<String> disallowedNumbers = new ArrayList<String>();

  static {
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
   * Fields start as empty strings, so getters and getPhoneNumber see null only if setNpa, setNxx
   * or setLine, which have no null guard, is given one.
   */
  private String longDistanceIndicator = "";
  private String npa = "";
  private String nxx = "";
  private String line = "";
  private String extension = "";
  private String cellStrand = "";

  public ParsedPhoneNumber() {
  }

  /**
   * Parse the phone number into components.
   * <p/>
   * EXPECTS:
   * 1-NNN-XXX-YYYY, NNN-XXX-YYYY, 1NNNXXXYYYY, NNNXXXYYYY
   *
   * @param fullPhoneNumber The phone number to parse.
   * @throws ParsedPhoneNumberException if the phone number is invalid.
   */
  public ParsedPhoneNumber(String fullPhoneNumber) throws ParsedPhoneNumberException {
    try {
      parsePhoneNumber(fullPhoneNumber);
    } catch (Exception e) {
      throw new ParsedPhoneNumberException("Invalid phone number(" + fullPhoneNumber + ") " + e.getMessage());
    }
  }

  /**
   * Trace: "1 (303) 867-5309 x12" strips to "1303867530912" and the leading 1 goes to the
   * indicator. It then takes npa "303", nxx "867" and line "5309", and the leftover "12" becomes
   * the extension. Each part is stored before it is checked, so a thrown exception can leave
   * earlier parts set on this object.
   */
  private void parsePhoneNumber(String fullPhoneNumber) throws Exception {
    String remainingDigits = StringUtils.stripNonDigits(fullPhoneNumber);

    // Any leading 1 is taken as the indicator, so the ten-digit minimum below applies to the
    // digits after it.
    if (remainingDigits.startsWith("1")) { // Remove leading 1 if present
      setLongDistanceIndicator("1");
      remainingDigits = remainingDigits.substring(1);
    }

    // Only a lower bound is enforced; digits beyond the tenth are kept as the extension rather
    // than rejected.
    if (remainingDigits.length() < 10) {
      throw new Exception("too few digits");
    }

    setNpa(remainingDigits.substring(0, 3));
    remainingDigits = remainingDigits.substring(3);
    if (!isValidNpa(npa)) {
      throw new Exception("bad NPA(" + npa + ")");
    }

    setNxx(remainingDigits.substring(0, 3));
    remainingDigits = remainingDigits.substring(3);
    if (!isValidNxx(nxx)) {
      throw new Exception("bad NXX(" + nxx + ")");
    }

    setLine(remainingDigits.substring(0, 4));
    remainingDigits = remainingDigits.substring(4);
    if (!isValidLine(line)) {
      throw new Exception("bad Line(" + line + ")");
    }

    // Checked after the three parts pass individually, so it catches blocklisted numbers such as
    // 2222222222 whose npa and nxx are otherwise in range.
    if (isDisallowedPhoneNumber(npa + nxx + line)) {
      throw new Exception("bad phone number(" + npa + nxx + line + ")");
    }

    if (remainingDigits.length() > 0) {
      setExtension(remainingDigits);
    }
  }

  /**
   * An empty string for the long distance indicator is accepted.
   *
   * @param longDistanceIndicator (Optional) the leading indicator digit.
   * @return True if the long distance indicator is OK.
   */
  private boolean isValidLongDistanceIndicator(String longDistanceIndicator) {
    if (longDistanceIndicator == null || longDistanceIndicator.length() == 0) {
      return true;
    }

    if (longDistanceIndicator.length() != 1) {
      return false;
    }

    if (longDistanceIndicator.charAt(0) != '1') {
      return false;
    }

    return true;
  }

  /**
   * Matches only these eight area codes exactly; any other value, including an empty string, is
   * not toll free.
   */
  private boolean isTollFreeNpa(String npa) {
    return ("800".equals(npa)) ||
        ("888".equals(npa)) ||
        ("877".equals(npa)) ||
        ("866".equals(npa)) ||
        ("855".equals(npa)) ||
        ("844".equals(npa)) ||
        ("833".equals(npa)) ||
        ("822".equals(npa));
  }

  /**
   * Rejects 911, 900 and 976 outright, then requires a first digit 2-9 and a second digit 0-8. So
   * "303" passes while "395" fails on its 9; the third digit may be any digit.
   */
  protected boolean isValidNpa(String npa) {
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

    if ((second < '0') || (second > '8')) {
      return false;
    }

    if ((third < '0') || (third > '9')) {
      return false;
    }

    return true;
  }

  /**
   * Requires a first digit 2-9 and rejects exactly 555, so "867" passes while "555" and "155"
   * fail.
   */
  protected boolean isValidNxx(String nxx) {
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
   * The line must consist of exactly four digits.
   */
  private static boolean isValidLine(String line) {
    if (line == null) {
      return false;
    }

    if (StringUtils.stripNonDigits(line).length() != 4) {
      return false;
    }

    return true;
  }

  /**
   * An extension is either empty or a base 10 number.
   */
  private static boolean isValidExtension(String extension) {
    if ((extension == null) || (extension.length() == 0)) {
      return true;
    }

    try {
      // Any value Long.parseLong accepts counts as valid, so the extension must fit in a signed
      // 64-bit value.
      Long.parseLong(extension);
    } catch (NumberFormatException nfe) {
      return false;
    }

    return true;
  }

  private static boolean isDisallowedPhoneNumber(String phoneNumber) {
    return disallowedNumbers.contains(phoneNumber);
  }

  /**
   * Runs every check instead of stopping at the first failure, and judges the fields as they stand
   * now, including values placed by setters that parsing would never produce.
   */
  public boolean isValid() {
    boolean valid = true;

    if (!isValidLongDistanceIndicator(longDistanceIndicator)) valid = false;
    if (!isValidNpa(npa)) valid = false;
    if (!isValidNxx(nxx)) valid = false;
    if (!ParsedPhoneNumber.isValidLine(line)) valid = false;
    if (!ParsedPhoneNumber.isValidExtension(extension)) valid = false;

    // Check for erroneous phone numbers (e.g. 1111111111), override valid setting if this is TRUE
    if (isDisallowedPhoneNumber(npa + nxx + line)) valid = false;

    return valid;
  }

  public boolean isTollFree() {
    return isTollFreeNpa(getNpa());
  }

  public String getCellStrand() {
    return cellStrand;
  }

  public void setCellStrand(String cellStrand) {
    this.cellStrand = StringUtils.emptyIfNull(cellStrand);
  }

  public String getExtension() {
    return extension;
  }

  public void setExtension(String extension) {
    this.extension = StringUtils.emptyIfNull(extension);
  }

  public boolean hasExtension() {
    return !TextUtils.isEmpty(getExtension());
  }

  public String getLine() {
    return line;
  }

  public String getLongDistanceIndicator() {
    return longDistanceIndicator;
  }

  public String getNpa() {
    return npa;
  }

  public String getNxx() {
    return nxx;
  }

  public void setLine(String line) {
    this.line = line;
  }

  public void setLongDistanceIndicator(String longDistanceIndicator) {
    this.longDistanceIndicator = (longDistanceIndicator == null) ? "" : longDistanceIndicator;
  }

  public void setNpa(String npa) {
    this.npa = npa;
  }

  public void setNxx(String nxx) {
    this.nxx = nxx;
  }

  /**
   * Shares parsing and error wrapping with the String constructor but fills this existing object
   * in place.
   */
  public void setPhoneNumber(String fullPhoneNumber) throws ParsedPhoneNumberException {
    try {
      parsePhoneNumber(fullPhoneNumber);
    } catch (Exception e) {
      throw new ParsedPhoneNumberException("Invalid phone number(" + fullPhoneNumber + ") " + e.getMessage());
    }
  }

  /**
   * Joins npa, nxx, line, extension and cellStrand with no separators and without the
   * long-distance indicator; for the trace above it yields "303867530912".
   */
  public String getPhoneNumber() {
    return npa + nxx + line + extension + cellStrand;
  }
}
