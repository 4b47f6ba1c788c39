// OkHttp's Headers.Builder under its R8 name q7.l_2.
package q7

typealias l_2 = okhttp3.Headers.Builder
