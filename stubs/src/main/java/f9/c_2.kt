// Stand-in for DivKit's DivPatchCache (obfuscated f9.c) (library code not served here): only the members this app calls.
package f9

open class c_2
