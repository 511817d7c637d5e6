/*
 * When _value holds the UninitializedValue marker, the first read of value runs the initializer
 * once, stores the result and drops the initializer. isInitialized and toString test the same
 * marker.
 */
package app.util2

import java.io.Serializable

class LazyImpl : Lazy<Any?>, Serializable {
    @JvmField
    var initializer: (() -> Any?)? = null

    @JvmField
    var _value: Any? = null

    override val value: Any? get() {
        if (_value === UninitializedValue) {
            _value = initializer!!()
            initializer = null
        }
        return _value
    }

    public override fun isInitialized(): Boolean {
        return _value !== UninitializedValue
    }

    public override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
