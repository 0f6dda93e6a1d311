// Stand-in for Firebase's Qualified (renamed) (library code not served here): only the members this app calls.
package app.components

open class QualifiedType {
    companion object {
        /**
         * The class is ignored, while Firebase's Qualified keeps it.
         */
        @JvmStatic fun of(type: Class<*>?): QualifiedType = QualifiedType()
    }
}
