// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper (library code not served here): only the members this app calls.
package database

open class SqliteOpenHelperImpl(context: android.content.Context, name: String?, holder: support.ReferenceHolder?, callback: Any?, allowDataLossOnRecovery: Boolean) : android.database.sqlite.SQLiteOpenHelper(context, name, null, 1) {
    /**
     * Does nothing here, unlike androidx's OpenHelper, which passes onCreate and onUpgrade on to
     * its callback.
     */
    override fun onCreate(db: android.database.sqlite.SQLiteDatabase?) {}
    override fun onUpgrade(db: android.database.sqlite.SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
}
