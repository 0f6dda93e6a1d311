// Stand-in for a DivKit composite storage key (library code not served here): only the members this app calls.
package app.div.filemanager

open class CompositeKey {
    var prefix: String = ""
    var name: String = ""
    var suffix: String = ""
}
