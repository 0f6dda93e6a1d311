// Stand-in for androidx.sqlite's SupportSQLiteProgram (obfuscated y) (library code not served here): only the members this app calls.
package androidx.room

/**
 * Every method discards its arguments, while androidx.sqlite binds them.
 */
open class y_2 {
    open fun n(index: Int) {}
    open fun m(index: Int, value: ByteArray) {}
    open fun a(index: Int, value: Double) {}
    open fun l(index: Int, value: Long) {}
    open fun h(index: Int, value: String) {}
}
