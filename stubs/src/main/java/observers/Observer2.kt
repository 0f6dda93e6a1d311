// Stand-in for a DivKit observer interface (renamed) (library code not served here): only the members this app calls.
package observers

interface Observer2
