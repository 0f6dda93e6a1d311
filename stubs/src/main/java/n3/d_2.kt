// Stand-in for an obfuscated Glide BitmapPool (library code not served here): only the members this app calls.
package n3

interface d_2
