// Stand-in for DivKit's ExpressionResolver (library code not served here): only the members this app calls.
package expression

interface Resolver
