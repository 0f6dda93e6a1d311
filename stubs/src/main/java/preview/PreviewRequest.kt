// Stand-in for DivKit's image preview request (renamed) (library code not served here): only the members this app calls.
package preview

open class PreviewRequest
