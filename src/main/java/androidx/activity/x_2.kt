package androidx.activity

import androidx.fragment.app.n0_2

class x_2(
    @JvmField val u: f0_2,
    @JvmField val n: Int,
) : () -> Unit {
    override fun invoke() {
        // Any mode other than 1 behaves like mode 0 and calls u.a().
        when (n) {
            0 -> u.a()
            1 -> {
                // Looks up the topmost enabled callback, then clears the current one.
                u.b.lastOrNull { (it as n0_2).a } as n0_2?
                u.c = null
            }
            else -> u.a()
        }
    }
}
