/*
 * Compiled lazy column and row composables, plus two small helpers. Each list function builds a
 * dirty mask from the caller's changed bits and the composer's own change checks. If that mask
 * matches a fixed pattern while the composer is skipping, the call jumps to its group end;
 * otherwise it resolves defaults and calls LazyListLayout.lazyList with the flags repacked. Both
 * list functions end by giving the restart scope a block that holds the values they used. The rest
 * of the file reads a key and an event kind from a KeyEventHolder and writes nested values through
 * a JsonWriter.
 */
package app.input

import android.view.KeyEvent
import animation.DecayAnimations
import function.ContentBlock
import gestures.DefaultFlingBehavior
import gestures.FlingBehavior
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter
import keys.KeyMapper
import layout.Arrangement
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.PaddingValuesImpl
import layout.TopArrangement
import layout.VerticalArrangement
import lazy.LazyColumnRestart
import lazy.LazyListState
import lazy.LazyRowRestart
import lazylist.LazyListLayout
import lazystate.LazyListStates
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import ui.Alignment
import ui.HorizontalAlignment
import ui.Modifier
import ui.ModifierCompanion
import ui.VerticalAlignment

/**
 * Vertical lazy list in its compiled composable form: the changed and default bit masks decide
 * whether the call is skipped and which parameters fall back to their defaults.
 */
fun LazyColumn(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: VerticalArrangement?,
    horizontalAlignment: HorizontalAlignment?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: ContentBlock,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The cast needs a ComposerImpl, and any other Composer throws ClassCastException. The restart
    // group opened here is closed by endRestartGroup at the end, on both the skip path and the
    // compose path.
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-740714857)
    // Bit 1 of defaults marks modifier as omitted, and bit 0x20 marks horizontalAlignment as
    // omitted. When defaults are resolved, these bits swap in ModifierCompanion.EMPTY and
    // Alignment.START.
    val modifierDefaulted = defaults and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2)
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or 0x10
    }
    // Fixed bits stand in for slots that are never compared. 0x2d80 contains all of 0xd80, so
    // using dirty rather than dirty2 on the next branch loses nothing.
    var dirty2 = dirty or 0xd80
    if ((changed and 0xe000) == 0) {
        dirty2 = dirty or 0x2d80
    }
    val alignmentDefaulted = defaults and 0x20
    var currentAlignment: HorizontalAlignment?
    if (alignmentDefaulted != 0) {
        dirty2 = dirty2 or 0x30000
        currentAlignment = horizontalAlignment
    } else if ((changed and 0x70000) == 0) {
        currentAlignment = horizontalAlignment
        dirty2 = dirty2 or (if (composerImpl.changed(horizontalAlignment)) 131072 else 65536)
    } else {
        currentAlignment = horizontalAlignment
    }
    // Content sets 67108864 when changedInstance reports a change and 33554432 otherwise, but only
    // if the caller supplied no bits under 0xe000000.
    var dirty3 = (if ((changed and 0x380000) == 0) dirty2 or 0x80000 else dirty2) or 0xc00000
    if ((changed and 0xe000000) == 0) {
        dirty3 = dirty3 or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
    }
    var currentReverseLayout = reverseLayout
    var currentUserScrollEnabled = userScrollEnabled
    val currentState: LazyListState?
    val currentContentPadding: PaddingValues?
    val currentArrangement: VerticalArrangement?
    val currentFlingBehavior: FlingBehavior?
    if ((0xb6db6db and dirty3) == 38347922 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        currentState = state
        currentContentPadding = contentPadding
        currentArrangement = verticalArrangement
        currentFlingBehavior = flingBehavior
    } else {
        composerImpl.startDefaults()
        val flags: Int
        // Bit 1 of changed, with defaults still valid, lets the previous composition's defaults
        // stand, so the arguments pass through unchanged.
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            // Both branches clear the same 0x38e070 bits, so the flags given to lazyList do not
            // depend on which branch ran.
            flags = dirty3 and 0x38e070.inv()
            currentState = state
            currentContentPadding = contentPadding
            currentArrangement = verticalArrangement
            currentFlingBehavior = flingBehavior
        } else {
            currentModifier = if (modifierDefaulted != 0) ModifierCompanion.EMPTY else currentModifier
            currentState = LazyListStates.rememberLazyListState(composerImpl)
            val noPadding = 0f
            val padding = PaddingValuesImpl(noPadding, noPadding, noPadding, noPadding)
            val top: TopArrangement = Arrangement.TOP
            if (alignmentDefaulted != 0) {
                currentAlignment = Alignment.START
            }
            composerImpl.startReplaceableGroup(1107739818)
            val decay = DecayAnimations.rememberSplineBasedDecay(composerImpl)
            composerImpl.startReplaceableGroup(1157296644)
            val decayChanged = composerImpl.changed(decay)
            var remembered = composerImpl.rememberedValue()
            // A DefaultFlingBehavior is built when nothing is stored yet (EMPTY) or the decay
            // changed. Otherwise the stored instance is reused. The two end(false) calls below
            // must stay balanced with the two replaceable groups opened above.
            if (decayChanged || remembered === ComposerEmpty.EMPTY) {
                remembered = DefaultFlingBehavior(decay)
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.end(false)
            val defaultFlingBehavior = remembered as DefaultFlingBehavior
            composerImpl.end(false)
            currentFlingBehavior = defaultFlingBehavior
            flags = dirty3 and 0x38e070.inv()
            currentReverseLayout = false
            currentUserScrollEnabled = true
            currentArrangement = top
            currentContentPadding = padding
        }
        composerImpl.endDefaults()
        // Bits under 0xe, 0x380 and 0x1c00 pass through, 0x6000 is always set, bits 0x1c00000 move
        // down by 3 and bits 0x70000 move up by 9. Example: an alignment change flag 131072
        // (0x20000) becomes 0x4000000. In the second mask, a content change flag 67108864 shifted
        // right by 18 becomes 0x100.
        LazyListLayout.lazyList(
            currentModifier, currentState, currentContentPadding, currentReverseLayout, true,
            currentFlingBehavior, currentUserScrollEnabled, 0, currentAlignment, currentArrangement,
            null, null, content, composerImpl,
            (flags and 0xe) or 0x6000 or (flags and 0x380) or (flags and 0x1c00) or
                ((flags shr 3) and 0x380000) or ((flags shl 9) and 0xe000000),
            (flags shr 18) and 0x380, 3200
        )
    }
    // When endRestartGroup returns null, no block is stored. Otherwise the block carries the
    // resolved values along with the original changed and defaults masks.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = LazyColumnRestart(
            currentModifier, currentState, currentContentPadding, currentReverseLayout, currentArrangement,
            currentAlignment, currentFlingBehavior, currentUserScrollEnabled, content, changed, defaults
        )
    }
}

/**
 * Horizontal lazy list in its compiled composable form; only the fling behaviour, reverse layout
 * and scroll flag receive defaults here.
 */
fun LazyRow(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    horizontalArrangement: HorizontalArrangement?,
    verticalAlignment: VerticalAlignment?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: ContentBlock,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1724297413)
    var dirty: Int
    // Unlike in LazyColumn, none of modifier, state, padding, arrangement or alignment has a
    // default, and each is checked with the composer when its bits are clear. Example: changed = 0
    // with only the state reported as new gives 2 | 32 = 34.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
    }
    var dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composerImpl.changed(contentPadding)) 256 else 128) else dirty) or 0xc00
    if ((0xe000 and changed) == 0) {
        dirty2 = dirty2 or (if (composerImpl.changed(horizontalArrangement)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        dirty2 = dirty2 or (if (composerImpl.changed(verticalAlignment)) 131072 else 65536)
    }
    var dirty3 = (if ((changed and 0x380000) == 0) dirty2 or 0x80000 else dirty2) or 0xc00000
    if ((0xe000000 and changed) == 0) {
        dirty3 = dirty3 or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
    }
    var currentReverseLayout = reverseLayout
    var currentUserScrollEnabled = userScrollEnabled
    val currentFlingBehavior: FlingBehavior?
    if ((0xb6db6db and dirty3) == 38347922 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        currentFlingBehavior = flingBehavior
    } else {
        composerImpl.startDefaults()
        val flags: Int
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            flags = dirty3 and 0x380000.inv()
            currentFlingBehavior = flingBehavior
        } else {
            composerImpl.startReplaceableGroup(1107739818)
            val decay = DecayAnimations.rememberSplineBasedDecay(composerImpl)
            composerImpl.startReplaceableGroup(1157296644)
            val decayChanged = composerImpl.changed(decay)
            var remembered = composerImpl.rememberedValue()
            if (decayChanged || remembered === ComposerEmpty.EMPTY) {
                remembered = DefaultFlingBehavior(decay)
                composerImpl.updateRememberedValue(remembered)
            }
            currentReverseLayout = false
            composerImpl.end(false)
            val defaultFlingBehavior = remembered as DefaultFlingBehavior
            composerImpl.end(false)
            currentUserScrollEnabled = true
            flags = dirty3 and 0x380000.inv()
            currentFlingBehavior = defaultFlingBehavior
        }
        composerImpl.endDefaults()
        // This call passes false where LazyColumn passes true, and alignment and arrangement take
        // the later value slots. Example: flags 0x20000 shifted right by 15 gives 0x4, which lies
        // within 0xe.
        LazyListLayout.lazyList(
            modifier, state, contentPadding, currentReverseLayout, false,
            currentFlingBehavior, currentUserScrollEnabled, 0, null, null,
            verticalAlignment, horizontalArrangement, content, composerImpl,
            (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                (0x380000 and (flags shr 3)),
            ((flags shr 15) and 0xe) or ((flags shr 9) and 0x70) or ((flags shr 18) and 0x380), 896
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = LazyRowRestart(
            modifier, state, contentPadding, currentReverseLayout, horizontalArrangement,
            verticalAlignment, currentFlingBehavior, currentUserScrollEnabled, content, changed
        )
    }
}

inline val KeyEventHolder.key: Long get() = KeyMapper.mapKey(nativeKeyEvent.keyCode)

// 2 = key down, 1 = key up, 0 = unknown
inline val KeyEventHolder.type: Int get() = when (nativeKeyEvent.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}

/**
 * Maps become objects keyed by each key's toString. A null key is therefore written as "null", and
 * two keys with the same text produce duplicate names. Lists become arrays in iteration order.
 */
fun JsonWriter.writeAny(data: Any?) {
    if (data == null) {
        nullValue()
    } else if (data is Map<*, *>) {
        beginObject()
        for ((key, entryValue) in data) {
            name(key.toString())
            writeAny(entryValue)
        }
        endObject()
    } else if (data is List<*>) {
        beginArray()
        for (element in data) {
            writeAny(element)
        }
        endArray()
    } else if (data is Boolean) {
        value(data)
    } else if (data is Int) {
        value(data)
    } else if (data is Long) {
        value(data)
    } else if (data is Double) {
        value(data)
    } else if (data is JsonNumber) {
        value(data)
    } else if (data is String) {
        value(data)
    } else {
        throw IllegalStateException("Cannot write $data to Json")
    }
}
