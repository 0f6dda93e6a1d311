// Stand-in for Firebase's DefaultUserAgentPublisher (renamed) (library code not served here): only the members this app calls.
package app.useragent

open class UserAgentPublisher(versions: Any?, registry: VersionRegistry?)
