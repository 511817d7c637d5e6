package app.util.jalritia

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.AnnotatedString
import app.data.entities.CoordinateEntity
import app.data.entities.LocationEntity
import app.data.entities.LockVisualEntity
import app.data.entities.VehicleCode
import app.data.entities.VehicleEntity
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.model.VehicleCategory

@Suppress(
    "RedundantExplicitType",
    "LocalVariableName",
)
/**
 * min and max make a selection dragged backwards work too; a collapsed cursor yields an empty
 * string.
 */
internal fun TextFieldValue.selectedText() = annotatedString.subSequence(selection.min, selection.max)

// Returns a text after the cursor.
// If there is selected text, the selected text is skipped and
// the text after the selected text is returned.
@Suppress(
    "RedundantExplicitType",
    "LocalVariableName",
)
/**
 * The end is clamped to the text length. For example, with 10 characters, the cursor at 8 and
 * length 5, only indices 8 until 10 are returned.
 */
internal fun TextFieldValue.textAfterCursor(length: Int): AnnotatedString {
    return annotatedString.subSequence(
        startIndex = selection.max,
        endIndex = (selection.max + length).coerceAtMost(annotatedString.length)
    )
}

// Returns a text before the cursor.
// If there is selected text, the selected text is skipped and
// the text before the selected text is returned.
@Suppress(
    "RedundantExplicitType",
    "LocalVariableName",
)
/**
 * The start is clamped at 0. For example, with the cursor at 3 and length 5, indices 0 until 3 are
 * returned.
 */
internal fun TextFieldValue.textBeforeCursor(length: Int): AnnotatedString {
    return annotatedString.subSequence(
        startIndex = (selection.min - length).coerceAtLeast(0),
        endIndex = selection.min
    )
}

internal fun Vehicle.toEntity() = VehicleEntity(
	id = `id`,
	name = name,
	number = number,
	category = when (category) {
		// Categories without an entity code are stored as UNKNOWN.
		VehicleCategory.BIKE -> VehicleCode.BIKE
		VehicleCategory.EBIKE -> VehicleCode.EBIKE
		VehicleCategory.EBIKE_WITH_CHILDSEAT -> VehicleCode.EBIKE_WITH_CHILDSEAT
		VehicleCategory.SCOOTER -> VehicleCode.SCOOTER
		else -> VehicleCode.UNKNOWN
	},
	isVirtuallyCapable = isVirtuallyCapable,
	isAvailable = isAvailable,
	batteryCharge = batteryCharge,
	location = location?.let { LocationEntity(
		address = it.address,
		coordinate = it.coordinate?.let { CoordinateEntity(
			latitude = it.latitude,
			longitude = it.longitude,
		) },
	) },
	lockVisual = lockVisual.let {
        // Matched by constant name; names missing from LockVisualEntity fall back to UNKNOWN.
        try {
	        LockVisualEntity.valueOf(it.name)
        } catch (e: IllegalArgumentException) {
            LockVisualEntity.UNKNOWN
        }
    },
	maxRange = maxRange,
	currentRange = currentRange,
)
