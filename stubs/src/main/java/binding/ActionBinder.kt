// Stand-in for DivKit's DivActionBinder (library code not served here): only the members this app calls.
package binding

class ActionBinder
