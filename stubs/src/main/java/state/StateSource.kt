// Stand-in for an unidentified library's state source (VersatileHolder kinds 22/23) (library code not served here): only the members this app calls.
package state

interface StateSource
