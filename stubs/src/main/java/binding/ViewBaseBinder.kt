// Stand-in for DivKit's DivBaseBinder (library code not served here): only the members this app calls.
package binding

class ViewBaseBinder
