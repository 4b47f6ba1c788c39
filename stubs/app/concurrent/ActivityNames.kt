// The AppCompat activity under the R8 names the AdMob loaders cast their activity to.
package app.concurrent

typealias ThemeDialog = androidx.appcompat.app.AppCompatActivity
typealias l_2 = androidx.appcompat.app.AppCompatActivity
