/*
 * Static helpers that join strings, ints, a Fragment and an XML parser's position into a String or
 * a StringBuilder, plus one linear float mapping. The capacity arguments only presize the builder;
 * the text produced never depends on them.
 */
package app.util;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {

    /**
     * For example, capacity 16, prefix "id" and number 7 give "id7"; a capacity that is too small
     * only makes the builder grow.
     */
    public static String buildWithNumber(int initialCapacity, String prefix, int number) {
        return new StringBuilder(initialCapacity).append(prefix).append(number).toString();
    }

    public static String buildWithNumbers(int initialCapacity, String prefix, int first, String middle, int second) {
        return new StringBuilder(initialCapacity).append(prefix).append(first).append(middle).append(second).toString();
    }

    public static String buildPair(int initialCapacity, String prefix, String suffix) {
        return new StringBuilder(initialCapacity).append(prefix).append(suffix).toString();
    }

    public static String buildTriple(int initialCapacity, String prefix, String middle, String suffix) {
        return new StringBuilder(initialCapacity).append(prefix).append(middle).append(suffix).toString();
    }

    public static String concatWithFragment(String prefix, Fragment frag, String suffix) {
        // The Fragment is turned into text through its toString, and any null operand appears as
        // "null".
        return prefix + frag + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to the caller's builder and returns its whole contents, so repeated calls build up
     * text in that same builder.
     */
    public static String appendPair(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concatWithParserPos(XmlPullParser parser, StringBuilder sb, String suffix) {
        // The position description depends on how far the parser has read, so the same call
        // returns different text at different points.
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder buildFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String input) {
        // StringBuilder.append turns a null input into the text "null".
        return new StringBuilder().append(input);
    }

    public static StringBuilder buildInterleaved(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Scales the offset from fromA, then shifts it; for example, value 5, fromA 2, scaleIn 3 and
     * scaleOut 1 give (5-2)*3+1 = 10.
     */
    public static float mapValue(float value, float fromA, float scaleIn, float scaleOut) {
        return (value - fromA) * scaleIn + scaleOut;
    }

    public static String concatNumber(String str, int num) {
        return str + num;
    }

    public static int offsetLength(String str, int offset) {
        // String.valueOf turns null into "null", so a null str counts as length 4 instead of
        // throwing; for example, offset 3 and "abc" give 6.
        int length = String.valueOf(str).length();
        return offset + length;
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

}
