// Stand-in for an unidentified library's range endpoint (VersatileHolder kind 11) (library code not served here): only the members this app calls.
package bounds

interface Endpoint
