// Stand-in for a DivKit validator interface (renamed) (library code not served here): only the members this app calls.
package validation

interface Validator
