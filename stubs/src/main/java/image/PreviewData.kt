// Stand-in for DivKit's decoded image preview (renamed) (library code not served here): only the members this app calls.
package image

open class PreviewData
