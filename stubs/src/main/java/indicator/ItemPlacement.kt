// Stand-in for DivKit's IndicatorParams.ItemPlacement (library code not served here): only the members this app calls.
package indicator

interface ItemPlacement
