// Stand-in for Room's SharedSQLiteStatement (obfuscated m0) (library code not served here): only the members this app calls.
package androidx.room

open class m0_2 {
    companion object {
        /**
         * Always null here, while Room compiles a new statement.
         */
        @JvmStatic fun `_access$createNewStatement`(statement: m0_2?): Any? = null
    }
}
