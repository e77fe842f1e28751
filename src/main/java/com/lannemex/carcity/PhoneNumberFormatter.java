package com.lannemex.carcity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a phone field as it is typed, e.g. 901234567 becomes (90) 123-45-67. Register and Login
 * share it, since users are looked up by that text.
 */
public class PhoneNumberFormatter implements TextWatcher {
    private final EditText phone;
    private boolean isFormatting;

    public PhoneNumberFormatter(EditText phone) {
        this.phone = phone;
    }

    /**
     * count is the number of characters being replaced, 0 for a pure insertion. Deletions skip
     * formatting. So does the setText below, which replaces the whole non-empty text, so
     * afterTextChanged does not recurse.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Faqat yangi belgi qo'shilganda formatlanadi
        isFormatting = count == 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hozirda hech qanday qo'shimcha ishlov berilmayapti
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!isFormatting) return;

        // Raqam bo'lmagan belgilarni olib tashlaymiz (faqat raqamlar qoladi)
        String raw = s.toString().replaceAll("[^\\d]", "");
        StringBuilder formatted = new StringBuilder();

        // Digits past the ninth are dropped. Example: 901234567 gives (90) 123-45-67.
        if (raw.length() >= 1) {
            formatted.append("(").append(raw.charAt(0));
        }
        if (raw.length() >= 2) {
            formatted.append(raw.charAt(1)).append(") ");
        }
        if (raw.length() > 2) {
            formatted.append(raw.substring(2, Math.min(5, raw.length())));
        }
        if (raw.length() > 5) {
            formatted.append("-").append(raw.substring(5, Math.min(7, raw.length())));
        }
        if (raw.length() > 7) {
            formatted.append("-").append(raw.substring(7, Math.min(9, raw.length())));
        }

        // Yangi qiymatni set qilish va kursorni joylashtirish
        phone.setText(formatted.toString());
        // setText resets the cursor, so it is moved back to the end.
        phone.setSelection(formatted.length());
    }
}
