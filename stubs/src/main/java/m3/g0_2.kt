// Stand-in for an obfuscated Glide piece (m3.g0) (library code not served here): only the members this app calls.
package m3

open class g0_2
