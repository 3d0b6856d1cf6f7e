/*
 * Does decimal arithmetic on numeric strings with BigDecimal. Division rounds half-up at a chosen
 * scale and multiplication is exact. Results are either cut to a number of digits or reduced to an
 * int by dropping the fraction. The int helpers chain these steps so precision is kept until the
 * final cut.
 */
package com.telbevik.android.cms.utils;

import java.math.BigDecimal;

public class ArithUtils {


    /**
     * Divides at five extra places, then truncates to digit places. For 2/3 with digit 2 this
     * gives 0.6666667 and then 0.66, so the last kept digit is cut, not rounded.
     */
    public static String division(String num1,String num2, int digit){

        String numStr = getDivisionPre(num1,num2, 5 + digit);
        return getRoundS(numStr, digit);

    }

    /**
     * Integer part toward zero. For -7/2 the quotient is -3.50000, and the part before the point
     * parses to -3.
     */
    public static int divisionPre(String num1,String num2){
        String numStr = getDivisionPre(num1,num2,5);
        if ((numStr.matches("-?[0-9]+\\.[0-9]+"))) {
            String[] nums = numStr.split("\\.");
            return Integer.parseInt(nums[0]);
        } else {
            return Integer.parseInt(numStr);
        }

    }

    /**
     * Computes num1 * (num2/num3 cut to five places), then drops the fraction. For 10, 1, 3 this
     * is 10 * 0.33333 = 3.33330, giving 3.
     */
    public static int     exactOperation(int num1,int num2, int num3){
        return getMultiplicationint(String.valueOf(num1),division(String.valueOf(num2),String.valueOf(num3),5));
    }

    /**
     * Multiplies first and divides last, so precision is cut only once. For 10, 1, 3 this is 10/3
     * = 3.33333, giving 3.
     */
    public static int    exactOperationD (int num1,int num2, int num3){
        return divisionPre(getMultiplication(String.valueOf(num1),String.valueOf(num2)),String.valueOf(num3));
    }


    public static String getDivisionPre(String num1,String num2,int num4) {
        if (num4 < 0) {
            throw new IllegalArgumentException("控制除不尽情况下的精确值必须大于0");
        } else {
            BigDecimal bd1 = new BigDecimal(num1);
            BigDecimal bd2 = new BigDecimal(num2);

            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. divide throws ArithmeticException when
            // num2 is zero, and toPlainString keeps exponents out of the result.
            BigDecimal bd3 = bd1.divide(bd2, num4, 4);
            return bd3.toPlainString();
        }
    }


     public static String getMultiplication(String num1,String num2) {
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        BigDecimal bd3 = bd1.multiply(bd2);

        // toString can return exponent notation for some values, which new BigDecimal still
        // accepts when callers reparse it.
        return bd3.toString();

    }

    public static int getMultiplicationint(String num1,String num2) {
        String numStr = new BigDecimal(getMultiplication(num1,num2)).toPlainString();
        // The product is turned into plain notation, so both branches see only plain digits.
        if ((numStr.matches("-?[0-9]+\\.[0-9]+"))) {
            String[] nums = numStr.split("\\.");
            return Integer.parseInt(nums[0]);
        } else {
            return Integer.parseInt(numStr);
        }
    }



    // Cuts the fractional part down to the given number of digits without rounding
    private static String getRoundS(String str, int scale) {
        // A string with no fractional part comes back unchanged. For "-2.71828" with scale 3 the
        // result is "-2.718", and with scale 0 it is "-2".
        if (str.matches("^(-?\\d+)(\\.\\d+)")) {

            String[] strs = str.split("\\.");
            String num = strs[0];
            String decimal = strs[1];
            if (decimal.length() > scale) {
                decimal = strs[1].substring(0, scale);
            }

            if (scale == 0) {
                str = num;
            } else {
                str = num + "." + decimal;
            }
        }
        return str;
    }
}
