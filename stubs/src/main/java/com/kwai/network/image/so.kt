// Stand-in for a Kwai SDK internal class (obfuscated so) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class so {
    companion object {
        @JvmStatic fun b(model: com.kwai.network.library.switchconfig.model.AllianceSwitchModel?) {}
        @JvmStatic fun a(owner: so?) {}
    }
}
