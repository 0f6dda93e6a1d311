// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder (library code not served here): only the members this app calls.
package support

open class ReferenceHolder(var value: Any?, kind: Int)
