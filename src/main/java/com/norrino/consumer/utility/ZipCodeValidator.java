/*
 * Accepts US zips of 5 or 9 digits (hyphens removed first) and Canadian postal codes. Any input
 * that does not parse as an int is checked as a Canadian code in the letter-digit-letter, space,
 * digit-letter-digit pattern.
 */
package com.norrino.consumer.utility;

import com.norrino.library.utils.StringUtils;

public  class ZipCodeValidator
{

	public  boolean validZip(String zip)
	{
		String temp = zip.trim();
		if (StringUtils.isEmpty(temp)){
			return false;
		} else {
			//zip may be formatted with a hyphen
			if(temp.contains("-")) {
				// "12345-6789" becomes "123456789", which has 9 digits and passes.
				temp = temp.replaceAll("-","");
			}
			if (isInteger(temp)){
				boolean fiv = (temp.length() == 5);
				boolean nine = (temp.length() == 9);
				return fiv || nine;
			} else {
				// Anything that is not an int is checked as a Canadian code, e.g. "K1A0B1".
				return isValidCanadianZip(temp);
			}
		}
	}

	public  boolean isInteger(String possibleInteger)
	{
		try
		{
			// Nine digits still fit in an int, so 9-digit zips parse here.
			Integer.valueOf(possibleInteger);
			return true;
		} catch (Exception e)
		{
			return false;
		}
	}

	public  boolean isValidCanadianZip(String zip)
	{
		// A 6-character code gets a space inserted after the third character, so "K1A0B1" becomes
		// "K1A 0B1" and is checked like a spaced code.
		String fixedZip = (zip.trim()).length() == 6 ? (zip.trim()).substring(0,3) + " " + (zip.trim()).substring(3) : zip.trim();

		int len = fixedZip.length();
		// Only the full 7-character form or a 3-character prefix such as "K1A" can pass.
		boolean valid = ((len == 7) || (len == 3));
		int i = 0;
		// The loop stops at the first position that fails.
		while(i < len && valid) {
			switch (i) {
				case 0:
				case 2:
				case 5:
					// Positions 0, 2 and 5 must be letters.
					valid=Character.isLetter(fixedZip.charAt(i));
					break;
				case 1:
				case 4:
				case 6:
					// Positions 1, 4 and 6 must be digits.
					valid=Character.isDigit(fixedZip.charAt(i));
					break;
				case 3:
					// Position 3 must be the separating space.
					valid=(' ' == fixedZip.charAt(i));
					break;
				default:
					valid=false;
					break;
			}
			i++;
		}
		return valid;
	}

}
