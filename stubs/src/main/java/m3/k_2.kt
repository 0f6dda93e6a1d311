// Stand-in for an obfuscated Glide DiskCache.Writer (library code not served here): only the members this app calls.
package m3

interface k_2
