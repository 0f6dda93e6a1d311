// Stand-in for DivKit's DivBase (renamed) (library code not served here): only the members this app calls.
package app.dispatch

open class DivBase : DivDataBase
