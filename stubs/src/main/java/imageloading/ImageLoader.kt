// Stand-in for DivKit's DivImageLoader (library code not served here): only the members this app calls.
package imageloading

interface ImageLoader {
    fun loadImage(imageUrl: String, callback: Any): Any?
}
