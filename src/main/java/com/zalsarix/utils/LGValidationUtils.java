package com.zalsarix.utils;

import com.google.android.material.textfield.TextInputEditText;

public class LGValidationUtils {

    // False when the field is empty or only blanks.
    public static boolean loginCheck(TextInputEditText editText) {
        return editText.getText() != null && !editText.getText().toString().trim().isEmpty();
    }

    public static String checkString(String text) {
        return text == null ? "" : text;
    }
}
