// Stand-in for the Mapbox Maps SDK's annotation managers (not served here): holds the annotations
// made from the app's options and the click listeners the app sets, so the app's own map logic
// runs and a test can read them back. Nothing is drawn.
package com.mapbox.maps.plugin.annotation

abstract class AnnotationManager<T, S, U : OnAnnotationClickListener<T>> {
    private var nextId = 0L
    private val created = ArrayList<T>()

    val annotations: List<T> get() = created
    val clickListeners: MutableList<U> = ArrayList()

    protected abstract fun build(id: Long, option: S): T

    fun create(option: S): T = build(nextId++, option).also { created.add(it) }

    fun create(options: List<S>): List<T> = options.map { create(it) }

    fun delete(annotation: T) {
        created.remove(annotation)
    }

    fun delete(annotations: List<T>) {
        created.removeAll(annotations.toSet())
    }

    fun deleteAll() {
        created.clear()
    }

    fun addClickListener(listener: U): Boolean = clickListeners.add(listener)

    fun removeClickListener(listener: U): Boolean = clickListeners.remove(listener)

    fun onDestroy() {
        created.clear()
        clickListeners.clear()
    }
}

fun interface OnAnnotationClickListener<T> {
    fun onAnnotationClick(annotation: T): Boolean
}
