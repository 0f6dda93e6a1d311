// Stand-in for DivKit's text binder action owner (obfuscated ca.s2) (library code not served here): only the members this app calls.
package ca

open class s2_2 {
    lateinit var j: app.div.filemanager.BindingContext.DivView
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}
