// Stand-in for an obfuscated Glide lifecycle piece (library code not served here): only the members this app calls.
package x3

interface f_2
