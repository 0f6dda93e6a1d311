// Stand-in for DivKit's ScrollableViewPager (library code not served here): only the members this app calls.
package pager

class ScrollableViewPager
