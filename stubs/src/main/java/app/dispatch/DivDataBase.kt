// Stand-in for DivKit's DivBase interface as the holder views take it (renamed) (library code not served here): only the members this app calls.
package app.dispatch

interface DivDataBase
