/*
 * Turns pairs of hex digit characters into single bytes: format maps one digit character to its
 * value, and both decode methods combine a high and a low nibble as high*16+low.
 */
package com.garderio.beijingaxj.util;

public class CodecUtil {

    //将参数转换成为byte
    public static byte decode(int i, char[] chars) {
        // Pair i is read from chars[2i] and chars[2i+1]; for example, i=1 on "0A3F" reads '3' and
        // 'F', giving 3*16+15=63.
        byte val = (byte) (format((byte) chars[2 * i]) * (int) 16 + format((byte) chars[2 * i + 1]));
        return val;
    }

    public static byte decode(byte h, byte l) {
        byte val = (byte) (format(h) * (int) 16 + format(l));
        return val;
    }

    public static byte format(byte a) {
        byte val = (byte) (a & 0xff);
        if (val <= 57 && val >= 48)
            val -= 48;
        else {
            val -= 55;//大写字母
        }
        return (byte) val;
    }
}
