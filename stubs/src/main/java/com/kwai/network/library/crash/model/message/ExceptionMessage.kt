// Stand-in for the Kwai SDK's ExceptionMessage (library code not served here): only the members this app calls.
package com.kwai.network.library.crash.model.message

open class ExceptionMessage
