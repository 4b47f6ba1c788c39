/*
 * Holds one RecyclerView row and keeps in owner whatever created it: a TestSuiteHolder or one of
 * three adapters. Only the TestSuiteHolder constructor wires clicks, giving the register and
 * dismiss buttons a ButtonClickListener tagged 0 and 1. The adapter constructors use the
 * ItemLoadingBinding root as the row view.
 */
package app.adapter

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.databinding.ItemLoadingBinding
import ads.testsuite.TestSuiteHolder
import app.testsuite.listener.ButtonClickListener
import com.elmeza.volume.booter.equalizer.R

class ButtonViewHolder : RecyclerView.ViewHolder {
    constructor(view: View, testSuiteHolder: TestSuiteHolder) : super(view) {
        owner = testSuiteHolder
        // The !! makes construction throw a NullPointerException if the layout lacks either
        // button.
        view.findViewById<Button>(R.id.gmts_register_button)!!
            .setOnClickListener(ButtonClickListener(this, 0))
        view.findViewById<Button>(R.id.gmts_dismiss_button)!!
            .setOnClickListener(ButtonClickListener(this, 1))
    }

    val owner: Any

    constructor(adapter: PlaylistSongAdapter, itemView: ItemLoadingBinding) : super(itemView.root as ConstraintLayout) {
        this.owner = adapter
    }
    constructor(adapter: MenuAdapter, itemView: ItemLoadingBinding) : super(itemView.root as ConstraintLayout) {
        this.owner = adapter
    }

    constructor(adapter: SongAdapter2, itemView: ItemLoadingBinding) : super(itemView.root as ConstraintLayout) {
        this.owner = adapter
    }

}
