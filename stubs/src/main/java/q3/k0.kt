// Stand-in for an obfuscated Glide model-loader piece (library code not served here): only the members this app calls.
package q3

class k0(val loader: x_2?) : x_2
