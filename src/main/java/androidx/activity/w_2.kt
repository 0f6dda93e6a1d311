package androidx.activity

import androidx.fragment.app.n0_2

class w_2(
    @JvmField val u: f0_2,
    @JvmField val n: Int,
) : (b_2) -> Unit {
    override fun invoke(input: b_2) {
        a(input)
    }

    // Looks up the topmost enabled callback; mode 0 also stores it as the dispatcher's current one.
    fun a(backEvent: b_2) {
        when (n) {
            0 -> {
                // Every element of u.b must be an n0_2, or the cast throws.
                u.c = u.b.lastOrNull { (it as n0_2).a } as n0_2?
            }
            else -> {
                // Other modes run the same lookup but discard the result, so the current callback
                // stays unchanged.
                u.b.lastOrNull { (it as n0_2).a } as n0_2?
            }
        }
    }
}
