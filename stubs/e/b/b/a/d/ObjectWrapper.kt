// Stand-in for Play services' object wrapper under its shrunk name.
package e.b.b.a.d

class b(val a: Any)
