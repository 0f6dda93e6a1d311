// Stand-in for an obfuscated Glide ModelLoader (library code not served here): only the members this app calls.
package q3

interface x_2
