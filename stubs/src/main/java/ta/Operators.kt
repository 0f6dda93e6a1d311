// Stand-ins for DivKit's arithmetic tokens (obfuscated ta.x, w, u, v, e0, d0, c0) (library code not served here): only the members this app calls.
package ta

open class x_2

open class w_2 : x_2()

open class u_2 : x_2()

open class v_2 : x_2()

open class e0_2

open class d0_2 : e0_2()

open class c0_2 : e0_2()
