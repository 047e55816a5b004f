// Stand-in for the holder of the current native ad under its shrunk name.
package e.b.g

import e.b.b.a.a.u.k

object n1 {
    var a_4: k? = null
}
