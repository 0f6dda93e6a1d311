// Stand-in for a DivKit interface (renamed) (library code not served here): only the members this app calls.
package core

interface BindingHandler
