// Stand-in for androidx.sqlite's SupportSQLiteDatabase (renamed) (library code not served here): only the members this app calls.
package sqlite

/**
 * Each method does nothing here, and update reports 0 rows, unlike SupportSQLiteDatabase, which
 * runs the statement.
 */
open class SqliteDatabase {
    open fun execSql(sql: String) {}
    open fun update(table: String, conflictAlgorithm: Int, values: android.content.ContentValues, whereClause: String?, whereArgs: Array<Any?>?): Int = 0
    open fun setVersion(version: Int) {}
}
