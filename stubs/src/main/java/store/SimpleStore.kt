// Stand-in for an unidentified library's store used by VersatileHolder kind 1 (library code not served here): only the members this app calls.
package store

class SimpleStore
