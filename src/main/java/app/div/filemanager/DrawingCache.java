/*
 * Creates one Paint and one insertion-ordered LinkedHashMap once, at class load, and shares them
 * through static fields.
 */
package app.div.filemanager;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public abstract class DrawingCache {
    public static final Paint sharedPaint;
    public static final LinkedHashMap cacheMap;

    static {
        Paint whatever = new Paint();
        sharedPaint = whatever;
        LinkedHashMap m = new LinkedHashMap();
        cacheMap = m;
    }
}
