// Stand-in for Material's ViewUtils.RelativePadding (library code not served here): only the members this app calls.
package layout

class PaddingSnapshot(@JvmField val start: Int, @JvmField val top: Int, @JvmField val end: Int, @JvmField val bottom: Int)
