// Stand-in for a DivKit database storage (library code not served here): only the members this app calls.
package storage

open class DatabaseStorage {
    class OpenState {
    var database: Any? = null
    var openHelper: Any? = null
    var openCount: Int = 0
    var activeThreads: Any = LinkedHashSet<Thread>()
    }
    open class Opener {
    val screenTag = OpenState()
    open fun wrap(database: android.database.sqlite.SQLiteDatabase): Any? = database
    }
    val opener = Opener()
}
