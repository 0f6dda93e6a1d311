// Stand-in for Room's Migration (renamed) (library code not served here): only the members this app calls.
package migration

open class SchemaMigration {
    @JvmField var startVersion: Int = 0
    @JvmField var endVersion: Int = 0
}
