// Stand-in for Play services' object wrapper.
package com.google.android.gms.dynamic

class ObjectWrapper(val wrapped: Any)
