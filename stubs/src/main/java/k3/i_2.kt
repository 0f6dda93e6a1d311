// Stand-in for an obfuscated Glide Key (library code not served here): only the members this app calls.
package k3

interface i_2
