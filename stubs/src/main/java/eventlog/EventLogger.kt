// Stand-in for greenrobot EventBus's Logger (renamed members) (library code not served here): only the members this app calls.
package eventlog

interface EventLogger {
    fun logMessage(level: java.util.logging.Level, message: String)
    fun logThrowable(level: java.util.logging.Level, message: String, throwable: Throwable)
}
