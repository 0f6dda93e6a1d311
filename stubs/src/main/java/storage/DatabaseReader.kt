// Stand-in for a DivKit database reader (library code not served here): only the members this app calls.
package storage

open class DatabaseReader(val mDb: android.database.sqlite.SQLiteDatabase)
