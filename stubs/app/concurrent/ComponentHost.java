// Stand-in for AndroidX's ComponentActivity level under its R8 name, the base BaseHiltActivity
// registers its context-available injection on (here over ThemeDialog, AppCompatActivity).
package app.concurrent;

public abstract class ComponentHost extends ThemeDialog {
}
