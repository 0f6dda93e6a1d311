/*
 * Registry of schema migrations keyed by start version. Each key holds a TreeMap from end version
 * to migration, so end versions stay sorted. The copy constructor wraps a copy of the outer map
 * read-only, but it shares the inner TreeMaps.
 */
package androidx.room

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import migration.SchemaMigration

class d0_2 {
    @JvmField val a: MutableMap<Int, TreeMap<Int, SchemaMigration>>

    constructor(i: Int) {
        // Only 1 and 3 give a HashMap; any other value gives a LinkedHashMap that keeps insertion
        // order.
        a = if (i != 1) {
            if (i != 3) LinkedHashMap() else HashMap()
        } else {
            HashMap()
        }
    }

    constructor(copy: d0_2) {
        a = Collections.unmodifiableMap(HashMap(copy.a))
    }

    fun a(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            // Creates the inner map the first time a start version is seen.
            val targetMap = a.getOrPut(startVersion) { TreeMap() }
            if (targetMap.containsKey(endVersion)) {
                // Describes the migration being replaced; the text is not used.
                Objects.toString(targetMap.get(endVersion))
                migration.toString()
            }
            // A repeated start and end pair replaces the earlier entry, so adding 1→2 twice keeps
            // the second.
            targetMap.put(endVersion, migration)
        }
    }
}
