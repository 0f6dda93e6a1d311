// Stand-in for an obfuscated Glide GlideUrl (library code not served here): only the members this app calls.
package q3

class o_2
