/*
 * Reads float and int attributes of an Android vector XML element and obtains themed attribute
 * arrays, while OR-ing each TypedArray's changing configurations into config. Every read goes
 * through d, so config ends up as the union of configuration flags for everything parsed with this
 * instance. Equality and hashing cover both the XML parser and that accumulated config.
 */
package android.vector

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(
    xmlParser: XmlResourceParser
) {
    val xmlParser: XmlPullParser = xmlParser

    var config: Int = 0

    /**
     * Returns defaultValue unless the parser has the attribute attrName; either way the array's
     * changing configurations are merged into config.
     */
    fun a(
        array: TypedArray,
        attrName: String,
        resId: Int,
        defaultValue: Float
    ): Float {
        val value = if (TypedArrayUtils.hasAttribute(xmlParser, attrName)) {
            array.getFloat(resId, defaultValue)
        } else {
            defaultValue
        }
        d(array.changingConfigurations)
        return value
    }

    /**
     * Int version of a: the attribute is read only when xmlParser has attrName, otherwise
     * defaultValue is returned, and the array's changing configurations are merged into config
     * either way.
     */
    fun b(
        array: TypedArray,
        attrName: String,
        resId: Int,
        defaultValue: Int
    ): Int {
        val value = if (TypedArrayUtils.hasAttribute(xmlParser, attrName)) {
            array.getInt(resId, defaultValue)
        } else {
            defaultValue
        }
        d(array.changingConfigurations)
        return value
    }

    /**
     * Resolves attrs against the theme with no default style attribute and no default style
     * resource (both 0), then records the array's changing configurations before returning it.
     */
    fun c(
        res: Resources,
        theme: Resources.Theme,
        attrs: AttributeSet,
        styleable: IntArray
    ): TypedArray {
        val array = theme.obtainStyledAttributes(
            attrs, styleable, 0, 0
        )
        d(array.changingConfigurations)
        return array
    }

    // Accumulates the configuration changes the parsed attributes depend on.
    fun d(config: Int) {
        // Flags only accumulate: merging 0x1 and then 0x4 leaves 0x5, and no method here clears
        // them.
        this.config = this.config or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    /**
     * Uses the same two fields that equals compares; because d can add bits to config, the hash of
     * an instance changes after further reads.
     */
    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
