// Stand-ins for an R8-merged element factory (net.zallario names; its confirm dialog element is
// ConfirmDialog.java, the widget list owner MultiWrapper kind 23 holds is WidgetListOwner.java); nothing shows them.
package net.zallario

interface Element

interface ElementFactory {
    fun createElement(type: Int): Element
}

class DialogMode(val mode: Int)

