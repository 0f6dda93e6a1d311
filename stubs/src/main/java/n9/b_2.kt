// Stand-in for DivKit's DivTypefaceProvider (obfuscated n9.b) (library code not served here): only the members this app calls.
package n9

interface b_2 {
    fun getTypefaceFor(key: Any?): android.graphics.Typeface?
}
