// Stand-in for DivKit's binding context interface (obfuscated b) (library code not served here): only the members this app calls.
package app.div.binding

interface b_2
