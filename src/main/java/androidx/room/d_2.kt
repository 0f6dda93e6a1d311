/*
 * Mode 0 sets the database version to u and returns null; other modes remove list index u.
 */
package androidx.room

import sqlite.SqliteDatabase

class d_2(
    @JvmField val u: Int,
    @JvmField val n: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (n) {
            0 -> {
                (input as SqliteDatabase).setVersion(u)
                null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (input as MutableList<Any?>).removeAt(u)
                Unit
            }
        }
    }
}
