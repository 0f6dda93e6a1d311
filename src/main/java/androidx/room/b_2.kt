/*
 * n picks the behaviour: run u as SQL, or test whether an item's id or a pair's first element
 * equals u.
 */
package androidx.room

import model.Identifiable
import sqlite.SqliteDatabase

class b_2(
    @JvmField val u: String,
    @JvmField val n: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (n) {
            0 -> {
                (input as SqliteDatabase).execSql(u)
                // The SQL step returns null as it has no result.
                null
            }
            1 -> (input as Identifiable).id == u
            else -> (input as Pair<*, *>).first == u
        }
    }
}
