// Stand-in for a DivKit marker interface (obfuscated zb.a) (library code not served here): only the members this app calls.
package zb

interface a
