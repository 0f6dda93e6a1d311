// Stand-in for DivKit's DivBaseBinder (obfuscated ca.s0) (library code not served here): only the members this app calls.
package ca

open class s0_2
