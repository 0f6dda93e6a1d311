// Stand-in for an obfuscated Glide engine piece (library code not served here): only the members this app calls.
package m3

class r_2(val target: Any?, val kind: Int)
