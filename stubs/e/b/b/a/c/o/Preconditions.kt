// Stand-in for Play services' precondition checks under their shrunk name.
package e.b.b.a.c.o

object n {
    fun <T> i(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())
}
