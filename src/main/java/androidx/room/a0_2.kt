/*
 * Database lifecycle hooks; only onOpen must be overridden, the others do nothing.
 */
package androidx.room

import sqlite.SqliteDatabase

abstract class a0_2 {
    open fun onCreate(db: SqliteDatabase) {}

    open fun onDestructiveMigration(db: SqliteDatabase) {}

    abstract fun onOpen(db: SqliteDatabase)
}
