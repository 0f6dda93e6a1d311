package app.logging;

import android.util.Log;

import java.util.logging.Level;

import eventlog.EventLogger;

/** Might be used in Android applications. */
public final class AndroidLogger implements EventLogger {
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
        // Below 500 maps to 2 (VERBOSE), 500-799 to 3 (DEBUG), 800-899 to 4 (INFO), 900-999 to 5
        // (WARN), and 1000 and up to 6 (ERROR). For example, FINE (500) gives 3 and WARNING (900)
        // gives 5.
        return value < 800 ? (value < 500 ? 2 : 3) : (value < 900 ? 4 : (value < 1000 ? 5 : 6));
    }

    @Override
    public void logThrowable(Level level, String str, Throwable th) {
        // OFF is skipped explicitly because its int value would otherwise map to ERROR.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str + "\n" + Log.getStackTraceString(th));
        }
    }

    @Override
    public void logMessage(Level level, String str) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str);
        }
    }
}
