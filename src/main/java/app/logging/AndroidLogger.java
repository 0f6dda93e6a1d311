package app.logging;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/** Might be used in Android applications. */
public final class AndroidLogger implements Logger {
    /**
     * True only when android.util.Log can be loaded.
     */
    public static final boolean androidLogAvailable;
    
    static {
        boolean b;
        try {
            Class.forName("android.util.Log");
            b = true;
        } catch (ClassNotFoundException ignored) {
            b = false;
        }
        androidLogAvailable = b;
    }

    public static int toAndroidPriority(Level level) {
        int value = level.intValue();
        // Below 500 maps to VERBOSE, 500-799 to DEBUG, 800-899 to INFO, 900-999 to WARN, and 1000
        // and up to ERROR. For example, FINE (500) gives DEBUG and WARNING (900) gives WARN.
        return value < 800 ? (value < 500 ? Log.VERBOSE : Log.DEBUG)
                : (value < 900 ? Log.INFO : (value < 1000 ? Log.WARN : Log.ERROR));
    }

    @Override
    public void log(Level level, String str, Throwable th) {
        // OFF is skipped explicitly because its int value would otherwise map to ERROR.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str + "\n" + Log.getStackTraceString(th));
        }
    }

    @Override
    public void log(Level level, String str) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str);
        }
    }
}
