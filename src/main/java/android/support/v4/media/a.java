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
}
