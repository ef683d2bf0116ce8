/*
 * Appends to the caller's builder and returns its whole text, so a builder holding "x" with "a"
 * and "b" gives "xab".
 */
package com.mellenex.support;

public class StringConcat {
    public static String appendTwo(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
