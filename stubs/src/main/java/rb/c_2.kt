// Stand-in for a DivKit marker interface (obfuscated rb.c) (library code not served here): only the members this app calls.
package rb

interface c_2
