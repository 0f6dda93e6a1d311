// Stand-in for a consumer interface used by Vungle's AndroidPlatform (obfuscated b0.a) (library code not served here): only the members this app calls.
package b0

interface a
