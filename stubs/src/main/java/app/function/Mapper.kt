// Stand-in for AppLovin's function interface (renamed) (library code not served here): only the members this app calls.
package app.function

interface Mapper {
    fun apply(input: Any?): Any?
}
