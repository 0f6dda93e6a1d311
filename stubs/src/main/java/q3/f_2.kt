// Stand-in for an obfuscated Glide model-loader piece (library code not served here): only the members this app calls.
package q3

class f_2(val opener: Any?, val kind: Int) : x_2
