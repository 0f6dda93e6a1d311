/*
 * Hands out one view id per string key, made with View.generateViewId on the first request and
 * reused from the map afterwards.
 */
package app.div.filemanager;

import android.view.View;

import collection.DefaultMap;
import collection.SimpleMap;
import viewutil.ViewHelper;

import java.util.WeakHashMap;

public final class ViewIdRegistry {
    public final DefaultMap ids = new DefaultMap();

    public int viewIdFor(String key) {
        // A null key gets -1 and is never stored.
        if (key == null) return -1;
        SimpleMap m = this.ids;
        Object id = m.getOrDefault(key, null);
        // Only a missing id triggers generation, so repeated calls with the same key return the
        // same int.
        if (id == null) {
            // reading the field makes sure ViewHelper is initialised
            WeakHashMap viewMap = ViewHelper.viewMap;
            id = View.generateViewId();
            m.put(key, id);
        }
        return ((Number)id).intValue();
    }
}
