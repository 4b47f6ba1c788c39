// The AppCompat activity under the R8 name the AdMob loaders cast their activity to (ThemeDialog.java is
// its other name, the app's activities' base).
package app.concurrent

typealias l_2 = androidx.appcompat.app.AppCompatActivity
