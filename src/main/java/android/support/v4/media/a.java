/*
 * Static joining helpers: each returns its two values concatenated, with an int written in
 * decimal. For example, f("size ", 3) gives "size 3".
 */
package android.support.v4.media;

/** R8-outlined string concatenations used by the app. */
public final class a {
    private a() {}

    public static String k(String first, String second) {
        return first + second;
    }

    public static String y(String first, String second) {
        return first + second;
    }

    public static String e(int length, String first, int second) {
        return first + second;
    }

    public static String f(String first, int second) {
        return first + second;
    }

    /** Library branch of SwitchRunnable (its caller throws right after): does nothing. */
    public static void B(Object value) {
    }
}
