/*
 * Defines the SQLite schema for four tables and creates it when the database is first opened: a
 * key/value store and three file lists (all files, recent files and box). The companion constants
 * hold both the table names and the CREATE statements that onCreate runs. SQLiteOpenHelper calls
 * onCreate only when the database file does not exist yet.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

//数据库表信息的结构类
class DatabaseHelper(
    context: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {
    /**
     * SQLiteOpenHelper runs onCreate inside a transaction, so if any of the four statements fails,
     * none of the tables is kept.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_KEY) //键值表

        db.execSQL(CREATE_TABLE_ALLFILE) //全部文件表

        db.execSQL(CREATE_TABLE_RECENTFILE) //最近文件表

        db.execSQL(CREATE_TABLE_BOX) //保险箱表
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    companion object {
        const val TABLE_KEY = "key_value_table"
        const val TABLE_ALLFILE = "table_all_file"
        const val TABLE_RECENTFILE = "table_recent_file"
        const val TABLE_BOX = "table_box"


        /*创建表格：key_value表、全部文件表、最近文件表、保险箱表。*/
        const val CREATE_TABLE_KEY =
            ("CREATE TABLE " + TABLE_KEY + " (" + "key_id INTEGER PRIMARY KEY," + "key_name TEXT UNIQUE, key_value TEXT" + ")")
        /**
         * The three file tables have the same columns, except that the recent table adds
         * time_stamp. file_path is UNIQUE in each, so a second row with the same path is rejected
         * unless the insert names a conflict strategy.
         */
        val CREATE_TABLE_ALLFILE = "create table " + TABLE_ALLFILE + " (" +
                "file_id integer primary key," + "file_type TEXT, file_name TEXT, file_size INTEGER, file_data INTEGER, " +
                "file_path TEXT UNIQUE)"
        val CREATE_TABLE_RECENTFILE = "create table " + TABLE_RECENTFILE + " (" +
                "file_id integer primary key," + "file_type TEXT, file_name TEXT, " +
                "file_size INTEGER, file_data INTEGER, time_stamp INTEGER, " +
                "file_path TEXT UNIQUE)"
        val CREATE_TABLE_BOX = "create table " + TABLE_BOX + " (" +
                "file_id integer primary key," + "file_type TEXT, file_name TEXT, file_size INTEGER, file_data INTEGER, " +
                "file_path TEXT UNIQUE)"
    }
}
