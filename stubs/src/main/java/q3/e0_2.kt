// Stand-in for an obfuscated Glide model-loader piece (library code not served here): only the members this app calls.
package q3

class e0_2(val loader: x_2?, val kind: Int) : x_2
