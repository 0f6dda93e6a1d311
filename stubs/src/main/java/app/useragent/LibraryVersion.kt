// Stand-in for Firebase's LibraryVersion (renamed) (library code not served here): only the members this app calls.
package app.useragent

open class LibraryVersion
