// Stand-in for AppMetrica's IdentifierStatus (library code not served here): only the members this app calls.
package io.appmetrica.analytics.coreapi.internal.identifiers

enum class IdentifierStatus
