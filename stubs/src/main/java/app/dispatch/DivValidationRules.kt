// Stand-ins for DivKit's per-template validator holders (renamed statics) (library code not served here): only the members this app calls.
package app.dispatch

object RangeRules {
    @JvmField val DEFAULTS: Any? = null
}

object TimingRules {
    @JvmField val DEFAULTS: Any? = null
}

object FractionRules {
    @JvmField val RULES: Any? = null
}

object OpacityRules {
    @JvmField val RULES: Any? = null
}

object SizeRules {
    @JvmField val RULES: Any? = null
}

object EntryRules {
    @JvmField val RULES: Any? = null
}

object ChildRules {
    @JvmField val RULES: Any? = null
}

object ItemRules {
    @JvmField val LIST_CHECK: Any? = null
}

object GroupRules {
    @JvmField val LIST_CHECK: Any? = null
}
