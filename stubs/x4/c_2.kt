// Stand-in for Glide's BitmapPool under its R8 name x4.c_2.
package x4

/**
 * Declares none of BitmapPool's methods.
 */
interface c_2
