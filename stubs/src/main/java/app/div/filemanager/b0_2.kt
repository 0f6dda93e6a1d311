// Stand-in for DivKit's DivViewCreator (obfuscated b0) (library code not served here): only the members this app calls.
package app.div.filemanager

open class b0_2
