// Stand-in for the Google Mobile Ads SDK's initialisation types under their shrunk names.
package e.b.b.a.a.x

interface b

interface c_2 {
    fun a(initializationStatus: b)
}
