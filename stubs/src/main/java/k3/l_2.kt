// Stand-in for an obfuscated Glide Options (library code not served here): only the members this app calls.
package k3

class l_2
