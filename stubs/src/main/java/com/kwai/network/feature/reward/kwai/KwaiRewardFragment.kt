// Stand-in for Kwai SDK's KwaiRewardFragment (library code not served here): only the members this app calls.
package com.kwai.network.feature.reward.kwai

open class KwaiRewardFragment {
    open fun d() {}
}
