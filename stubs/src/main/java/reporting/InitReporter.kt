// Stand-in for DivKit's an init reporter provider (library code not served here): only the members this app calls.
package reporting

interface InitReporter : () -> Any?
