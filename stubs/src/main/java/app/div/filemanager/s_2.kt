// Stand-in for DivKit's DivBinder (obfuscated s) (library code not served here): only the members this app calls.
package app.div.filemanager

open class s_2
