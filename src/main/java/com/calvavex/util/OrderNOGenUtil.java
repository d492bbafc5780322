/*
 * Builds an order string from a date, four random digits and the account's last four characters.
 */
package com.calvavex.util;

import java.util.Date;

public class OrderNOGenUtil {
    public static String genOrderNO(String account) {
        // The random part is 0 to 9999 padded to four digits (7 becomes 0007); an account shorter
        // than four characters makes substring throw.
        return DateUtil.getStringYmd(new Date()) + String.format("%04d", Math.round(Math.random() * 9999)) + account.substring(account.length() - 4, account.length());
    }
}
