/*
 * Gathers static helpers for several jobs: applying a visibility state to a view, turning 1-based
 * state codes into names, short string concatenations, hash and size arithmetic, recorder call
 * sequencing and field formatting. Every member is a @JvmStatic function with no shared state, so
 * each result depends only on its arguments and the objects they refer to.
 */
package app.util

import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.E0_2
import androidx.fragment.app.Fragment
import common.BindingValue
import blocks.ContentBlock
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2
import com.mapbox.bindgen.RecordUtils
import java.util.Locale
import timber.log.Timber
import runtime.AppComponent
import runtime.Recorder
import runtime.RecorderSupport
import states.StateOrdinals
import ui.LayoutElement

object FragmentUtils {

    @JvmStatic
    fun applyVisibility(view: View, visibility: Int) {
        // The raw value is mapped to an ordinal first. Ordinal 0 removes the view from its parent,
        // and ordinals 1 to 3 set VISIBLE, GONE and INVISIBLE; any other ordinal leaves the view
        // untouched.
        when (StateOrdinals.ordinalOf(visibility)) {
            0 -> {
                val container = view.parent as? ViewGroup
                // A view with no ViewGroup parent is left as is, so removal does nothing for a
                // detached view.
                if (container != null) {
                    // The isLoggable check avoids building the message string unless verbose
                    // logging is on for the FragmentManager tag.
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) Log.v("FragmentManager", "SpecialEffectsController: Removing view $view from container $container")
                    container.removeView(view)
                }
            }
            1 -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                view.visibility = View.VISIBLE
            }
            2 -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                view.visibility = View.GONE
            }
            3 -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                view.visibility = View.INVISIBLE
            }
        }
    }

    @JvmStatic
    fun visibilityName(value: Int): String {
        // Codes are 1-based; 0 and unknown values yield the text "null" instead of throwing.
        return when (value) {
            1 -> "REMOVED"
            2 -> "VISIBLE"
            3 -> "GONE"
            4 -> "INVISIBLE"
            else -> "null"
        }
    }

    @JvmStatic
    fun transitionStateName(value: Int): String {
        // Same 1-based scheme, e.g. 3 gives "REMOVING" and 0 gives "null".
        return when (value) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }
    }

    @JvmStatic
    fun constraintAnchorName(value: Int): String {
        // Unlike the two name helpers above, an unknown code throws NullPointerException instead
        // of returning "null".
        return when (value) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun newBuilderIntString(value: Int, text1: String, text2: String): StringBuilder {
        // Returns the builder, not a string, so callers can keep appending; e.g. (5, "a", "b")
        // holds "a5b".
        return StringBuilder(text1).append(value).append(text2)
    }

    @JvmStatic
    fun newBuilderTwoStrings(text1: String, text2: String): StringBuilder {
        return StringBuilder().append(text1).append(text2)
    }

    @JvmStatic
    fun concatStringFragmentString(text1: String, fragment: Fragment, text2: String): String {
        // The fragment is appended through its toString().
        return StringBuilder(text1).append(fragment).append(text2).toString()
    }

    @JvmStatic
    fun concatStringFloatString(text1: String, value: Float, text2: String): String {
        return StringBuilder(text1).append(value).append(text2).toString()
    }

    @JvmStatic
    fun concatTwoStrings(text1: String, text2: String): String {
        return StringBuilder(text1).append(text2).toString()
    }

    @JvmStatic
    fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
        // Appends to the caller's builder, so it keeps the added text after the string is
        // returned.
        return builder.append(value).append(text).toString()
    }

    @JvmStatic
    fun concatFiveStrings(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    @JvmStatic
    fun newBuilderThreeStrings(text1: String, text2: String, text3: String): StringBuilder {
        return StringBuilder(text1).append(text2).append(text3)
    }

    @JvmStatic
    fun mixHash3(text: String, int1: Int, int2: Int): Int {
        // Int arithmetic wraps on overflow; e.g. "a" hashes to 97, so ("a", 1, 31) gives (97 + 1)
        // * 31 = 3038.
        return (text.hashCode() + int1) * int2
    }

    @JvmStatic
    fun mixPhoneHash(value: BindingValue, int1: Int, int2: Int): Int {
        // Same formula, using the binding value's own hashCode.
        return (value.hashCode() + int1) * int2
    }

    @JvmStatic
    fun sizeWithTwoExtras(value: Int, extra1: Int, extra2: Int): Int {
        return zzdn.zzA(value) + extra1 + extra2
    }

    @JvmStatic
    fun sizeWithThreeExtras(value: Int, extra1: Int, extra2: Int, extra3: Int): Int {
        return zzdn.zzA(value) + extra1 + extra2 + extra3
    }

    @JvmStatic
    fun protoSizeWithThreeExtras(value: Int, extra1: Int, extra2: Int, extra3: Int): Int {
        return androidx.datastore.preferences.protobuf.j.M(value) + extra1 + extra2 + extra3
    }

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, id: Int, text: String): String {
        return builder.append(id).append(text).toString()
    }

    @JvmStatic
    fun logMessage(id: Int, text: String, message: String) {
        // message is the format string and the built text is its single argument, e.g. (7, "id=",
        // "%s") logs "id=7".
        Timber.d(message, StringBuilder(text).append(id).toString())
    }

    @JvmStatic
    fun invokeAndUpdate(
        value: Int,
        bindingAction: ContentBlock,
        provider: AppComponent,
        viewProperty: Recorder,
        viewType: Int
    ) {
        // The block is invoked with value before endGroup(viewType), and endGroup runs only if the
        // block returns without throwing.
        bindingAction.invoke(provider, viewProperty, value)
        viewProperty.endGroup(viewType)
    }

    @JvmStatic
    fun bindAndWrap(recorder: Recorder, platformValue: E0_2, element: LayoutElement, wrapped: Recorder): AppComponent {
        // prepare runs before finish; the returned component wraps the second recorder, not the
        // one just finished.
        RecorderSupport.prepare(element, recorder, platformValue)
        recorder.finish()
        return AppComponent(wrapped)
    }

    @JvmStatic
    fun checkNullVisionObject(castValue: j0_2?) {
        // Throws ClassCastException for any non-null value and returns normally only for null.
        if (castValue != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun checkNullParcelable(castValue: Parcelable?) {
        // Same rule as above: only null passes.
        if (castValue != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun writeFourFlags(parcel: Recorder, v1: Boolean, v2: Boolean, v3: Boolean, v4: Boolean) {
        // Flags are recorded in parameter order, v1 through v4.
        parcel.record(v1)
        parcel.record(v2)
        parcel.record(v3)
        parcel.record(v4)
    }

    @JvmStatic
    fun appendStringField(text: String, text2: String, builder: StringBuilder) {
        // The field is converted by RecordUtils.fieldToString before the trailing text; the
        // builder is changed in place and nothing is returned.
        builder.append(RecordUtils.fieldToString(text))
        builder.append(text2)
    }

    @JvmStatic
    fun appendLongField(long: Long, text: String, builder: StringBuilder) {
        builder.append(RecordUtils.fieldToString(long))
        builder.append(text)
    }

    @JvmStatic
    fun appendDoubleField(double: Double, builder: StringBuilder, text: String) {
        builder.append(RecordUtils.fieldToString(double))
        builder.append(text)
    }

    @JvmStatic
    fun toUpperCaseLocalized(locale: Locale, localeMessage: String, text: String, targetLocale: Locale, resultMessage: String): String {
        // Case mapping follows targetLocale; e.g. under Turkish rules "i" becomes "İ", not "I".
        return text.uppercase(targetLocale)
    }

}
