/*
 * Compares two paths in natural order, ignoring case and comparing each run of digits by its
 * numeric value.
 */
package com.team.cleaner.cleaner.utils;

import java.math.BigInteger;

public class CommonUtil {

    /**
     * Only the sign of the result means anything, because the value may be a char difference, a
     * digit-run length difference, or plus or minus 1. A null argument throws.
     */
    public static int comparePath(String str1, String str2) {
        int i = 0, j = 0;
        while (i < str1.length() && j < str2.length()) {
            char c1 = Character.toLowerCase(str1.charAt(i));
            char c2 = Character.toLowerCase(str2.charAt(j));
            if (Character.isDigit(c1) && Character.isDigit(c2)) {
                // 如果str1和str2的连续数字长度不等，则认为连续数字长的大
                StringBuilder sb1 = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                while (i < str1.length() && Character.isDigit(str1.charAt(i))) {
                    sb1.append(str1.charAt(i));
                    i++;
                }
                while (j < str2.length() && Character.isDigit(str2.charAt(j))) {
                    sb2.append(str2.charAt(j));
                    j++;
                }
                // A longer digit run sorts later, so "file9" against "file10" gives 1 - 2 = -1.
                // Leading zeros count toward the length, which makes "007" greater than "7".
                int lag = sb1.length() - sb2.length();
                if (lag != 0) {
                    return lag;
                }
                // 如果长度相同
                BigInteger big1 = new BigInteger(sb1.toString());
                BigInteger big2 = new BigInteger(sb2.toString());
                // When the runs are equal, the loop goes on from just past both runs, because i
                // and j have already moved over the digits.
                int result = big1.compareTo(big2);
                if (result != 0) {
                    return result;
                }
            } else {
                int result = c1 - c2;
                if (result != 0) {
                    return result;
                } else {
                    i++;
                    j++;
                }
            }
        }
        // 如果循环结束
        if (i == str1.length()) {
            // str1 ran out: the result is 0 if str2 also ran out, and otherwise -1, since the
            // shorter prefix sorts first. Reaching the else below means str1 still has characters
            // left, so the result is 1.
            if (j == str2.length()) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return 1;
        }

    }
}
