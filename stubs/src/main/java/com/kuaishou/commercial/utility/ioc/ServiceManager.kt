// Stand-in for Kuaishou's ServiceManager (library code not served here): only the members this app calls.
package com.kuaishou.commercial.utility.ioc

object ServiceManager {
    @JvmStatic fun register(type: Class<*>?, service: Any?) {}
}
