package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.m;

import c.c.b.a.b.b_2;
import c.c.b.a.b.c_2;

import cn.jzvd.o;
import cn.jzvd.w;

import com.google.android.gms.internal.ads.B;
import com.google.android.gms.internal.ads.lX;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {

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

    public static String concatWithFragment(String prefix, m frag, String suffix) {
        return prefix + frag + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendPair(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concatWithParserPos(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder buildFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String input) {
        return new StringBuilder().append(input);
    }

    public static StringBuilder buildInterleaved(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static float mapValue(float value, float fromA, float scaleIn, float scaleOut) {
        return (value - fromA) * scaleIn + scaleOut;
    }

    public static void logString(o player, StringBuilder sb, String suffix, String context) {
        sb.append(player.hashCode());
        sb.append(suffix);
        Log.i(context, sb.toString());
    }

    public static void putIntoMap(String first, String second, lX value, String label, LinkedHashMap map, String key, lX entry) {
        w.b(first, second);
        w.b(value, label);
        map.put(key, entry);
    }

    public static String concatNumber(String str, int num) {
        return str + num;
    }

    public static int offsetLength(String str, int offset) {
        int length = String.valueOf(str).length();
        return offset + length;
    }

    public static RemoteException newRemoteException(String s, Throwable t) {
        B.b(s, t);
        return new RemoteException();
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static b_2 readBinder(Parcel parcel) {
        b_2 iObjectWrapper = c_2.a(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

}
