package sizing

/** The padding around a compound drawable, as AvailabilityTextView gives it: two sizes and its flags. */
class PaddingSpec(val horizontal: Int, val vertical: Int, val flags: Int)
