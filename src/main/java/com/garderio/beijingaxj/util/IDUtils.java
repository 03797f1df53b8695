/*
 * Validates resident ID numbers: regular expressions check the shape and date fields, and a
 * weighted checksum checks the 18-digit form.
 */
package com.garderio.beijingaxj.util;

/**
 * 身份证号码校验
 */
public class IDUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18 digits (last may be X) with region, birth date and the ISO 7064 MOD 11-2 check digit, or
     * the old 15-digit form.
     */
    public static boolean isIDNumber(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        String id = idNumber.trim().toUpperCase();
        // The 15-digit form has a two-digit year and no check digit, so a match on shape and on
        // month and day ranges is enough.
        if (id.matches("[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}")) {
            return true;
        }
        if (!id.matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 150 gives 150 % 11 = 7, so the last character must be '5'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
