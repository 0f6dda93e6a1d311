// Stand-in for okio's ByteString (library code not served here): only the members this app calls.
package app.bytes

class ByteData(val data: ByteArray) {
    var utf8: String? = null
}
