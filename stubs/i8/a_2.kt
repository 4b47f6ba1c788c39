// Stand-in for the Mobile Ads SDK's ad error (R8 name i8.a_2): its code and message.
package i8

class a_2(val a: Int, val b: String)
