package com.norrino.consumer.utility;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DialerKeyListener;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.library.validation.PhoneNumberValidator;

import java.util.List;

import timber.log.Timber;

public class PhoneEditTextHelper {

    /**
     * public helper to set up edit text for consistent phone entry.
     *
     * @param phoneEditText
     */
    public static void setupPhoneView(TextView phoneEditText) {
        // The watcher adds formatting characters, so the filter below counts digits only.
        phoneEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phoneEditText.setKeyListener(new DialerKeyListener() {
            // Digits plus the formatting characters the watcher may insert. The key listener
            // rejects everything else.
            char[] acceptedChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-', '(', ')', ' '};
            @Override
            protected char[] getAcceptedChars() {
                return acceptedChars;
            }
        });
        phoneEditText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(
                            CharSequence cs, int start,
                            int end, Spanned spanned,
                            int dstart, int dend
                    ) {
                        Timber.d("phone number filter state: cs=%s %d %d sp=%s %d %d", cs, start, end, spanned, dstart, dend);

                        if (TextUtils.isEmpty(cs)) {
                            // deleting all text
                            return cs;
                        } else if (dstart == 0 && dend == spanned.length()
                                && start == 0 && end == cs.length()) {
                            // this is a request to replace all content in input field 
                            // (used for programmatically setting value into input instead of by user)
                            // ensure num of digits doesn't exceed the limit.
                            String digits = PhoneNumberValidator.stripNonDigits(cs.toString());
                            // A leading 1 counts as a country code and allows an eleventh digit.
                            // For example, 15551234567 passes, while an 11-digit number without a
                            // leading 1 is rejected.
                            boolean hasCountryCode = digits.startsWith("1");
                            if (digits.length() > 10 && (!hasCountryCode || digits.length() > 11)) {
                                // too many digits -- reject text entirely.
                                Timber.d("truncating phone number filter state: cs=%s %d %d sp=%s %d %d", cs, start, end, spanned, dstart, dend);
                                // The whole field range is replaced with nothing, so the field
                                // ends up blank rather than truncated.
                                return "";
                            }
                            // allow it
                            return cs;
                        } else {
                            // text inserted into or appended to existing content
                            if (spanned == null) {
                                return cs;
                            }

                            // digits already present and digits being added,
                            // ignoring formatting characters
                            String digits = PhoneNumberValidator.stripNonDigits(spanned.toString());
                            String digits_added = PhoneNumberValidator.stripNonDigits(cs.toString());
                            boolean hasCountryCode = digits.startsWith("1");

                            if (digits.length() > 11) {
                                // already too many digits present
                                return "";
                            }
                            // With a leading 1, up to 11 digits in total are allowed. For example,
                            // 1555123456 plus one digit gives 11 and is accepted.
                            if (hasCountryCode && (digits.length() + digits_added.length()) <= 11) {
                                return cs;
                            }
                            // Allows a 1, or a two-digit chunk starting with 1, at position 0 of a
                            // 10-digit number. For example, 5551234567 becomes 15551234567.
                            if (digits.length() == 10 && digits_added.startsWith("1") && dstart == 0 && digits_added.length() <= 2) {
                                // must be entering 1 country code
                                return cs;
                            }

                            // Without a country code the cap is 10 digits. For example, 9 digits
                            // plus 2 pasted are refused whole, not trimmed.
                            if ((digits.length() + digits_added.length()) <= 10) {
                                return cs;
                            }
                            // reject it
                            return "";
                        }
                    }
                },
        });
    }

    /**
     * validate phone number
     *
     * @param phoneEditText
     * @return error message, or null if the number is valid
     */
    public static CharSequence validatePhoneNumber(TextView phoneEditText) {
        CharSequence message = null;
        String phone = phoneEditText.getText().toString();
        // Empty input gets the required-field message. Otherwise only the first validator error is
        // shown, after the invalid-number message.
        if (TextUtils.isEmpty(phone)) {
            message = phoneEditText.getContext().getString(R.string.new_project_phone_number_required);
        } else {
            List<String> errors = PhoneNumberValidator.validatePhoneNumber(phone);
            if (!errors.isEmpty()) {
                message = phoneEditText.getContext().getString(R.string.new_project_phone_number_invalid) + " " + errors.get(0);
            }
        }
        return message;
    }
}
