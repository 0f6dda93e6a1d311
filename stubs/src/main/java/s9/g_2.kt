// Stand-in for DivKit's GalleryState (obfuscated s9.g) (library code not served here): only the members this app calls.
package s9

open class g_2(@JvmField val a_4: Int, @JvmField val b: Int?)
