// Stand-in for the Mobile Ads SDK's remote wrapper of a paid-event listener (R8 name o8.w2_2).
package o8

class w2_2(val listener: i8.m_2?)
