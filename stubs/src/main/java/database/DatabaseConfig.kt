// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (library code not served here): only the members this app calls.
package database

open class DatabaseConfig(val context: android.content.Context) {
    var name: String? = null
    var useNoBackupDirectory: Boolean = false
    var callback: Any? = null
    var allowDataLossOnRecovery: Boolean = false
    var writeAheadLoggingEnabled: Boolean = false
}
