// Stand-in for Kwai SDK's AllianceSwitchModel (library code not served here): only the members this app calls.
package com.kwai.network.library.switchconfig.model

open class AllianceSwitchModel
