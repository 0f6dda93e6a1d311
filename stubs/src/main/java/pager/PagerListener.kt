// Stand-in for DivKit's a pager listener interface (library code not served here): only the members this app calls.
package pager

interface PagerListener
