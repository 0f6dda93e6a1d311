// Stand-in for DivKit's template (obfuscated pb.b) (library code not served here): only the members this app calls.
package pb

open class b_2
