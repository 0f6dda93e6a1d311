// Stand-in for DivKit's PagerIndicatorConnector (library code not served here): only the members this app calls.
package pager

class IndicatorConnector
