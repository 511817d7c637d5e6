package app.ui.binding

import androidx.recyclerview.widget.RecyclerView

/** The list a RecyclerBinding holds. */
val RecyclerBinding.recyclerView: RecyclerView
    get() = list
