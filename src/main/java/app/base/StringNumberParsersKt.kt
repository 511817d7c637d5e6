/*
 * Parses base-10 text into Int or Long, returning null instead of throwing for an empty string, a
 * lone sign, any non-digit or an out-of-range value. throwNumberFormat is a separate helper that
 * throws with the text quoted in the message. Both parsers build the value as a negative number
 * and negate it at the end unless a leading '-' was seen.
 */
package app.base

internal fun String.throwNumberFormat() {
    throw NumberFormatException("Invalid number format: '$this'")
}

internal fun String.parseIntOrNull(): Int? {
    checkRadix(10)
    var index = 0
    var result: Int
    val length = length
    if (index < length) {
        var isNegative = false
        val firstChar = this[0]
        var minValue = -2147483647

        // A first character at or above '0' starts the digits and is checked by Character.digit in
        // the loop, so letters are rejected there; anything below '0' must be a sign followed by
        // at least one more character.
        if (firstChar >= '0') {
            result = 0
            index = 0
        } else {
            index++
            if (length == 1) {
                return null
            }
            if (firstChar == '-') {
                isNegative = true
                minValue = Int.MIN_VALUE
            } else if (firstChar != '+') {
                return null
            }
            result = 0
        }
        var limit = -59652323

        // Digits are accumulated as a negative value so that the minimum value can be parsed.
        while (index < length) {
            val digit = Character.digit(this[index].toInt(), 10)
            if (digit < 0) {
                return null
            }
            // The preset limit is only a coarse early threshold. On the first crossing the limit
            // is tightened to minValue / 10, and falling below that as well means the next
            // multiply would overflow.
            if (result < limit) {
                if (limit != -59652323) {
                    return null
                }
                limit = minValue / 10
                if (result < limit) {
                    return null
                }
            }
            result *= 10
            // For "-2147483648": result reaches -214748364, becomes -2147483640 after the
            // multiply, and equals minValue + 8, so the value is accepted. For "2147483648"
            // minValue is -2147483647, the check fails, and null is returned.
            if (result < minValue + digit) {
                return null
            }
            result -= digit
            index++
        }
        // Unsigned and '+' input is negated here. The range check against -2147483647 keeps this
        // from overflowing.
        return if (isNegative) result else -result
    } else {
        return null
    }
}

/**
 * Uses the same negative-accumulation algorithm as parseIntOrNull, with Long bounds.
 */
internal fun String.parseLongOrNull(): Long? {
    checkRadix(10)
    var index = 0
    val length = length
    var result: Long

    if (index < length) {
        var isNegative = false
        val firstChar = this[0]
        var minValue = -9223372036854775807L

        if (firstChar >= '0') {
            result = 0L
            index = 0
        } else if (length == 1) {
            return null
        } else {
            index++
            if (firstChar == '-') {
                isNegative = true
                minValue = Long.MIN_VALUE
            } else if (firstChar != '+') {
                return null
            }
            result = 0L
        }
        var limit = -256204778801521550L

        // Digits are accumulated as a negative value so that the minimum value can be parsed.
        while (index < length) {
            val digit = Character.digit(this[index].toInt(), 10)
            if (digit < 0) {
                return null
            }
            if (result < limit) {
                if (limit != -256204778801521550L) {
                    return null
                }
                limit = minValue / 10
                if (result < limit) {
                    return null
                }
            }
            result *= 10
            if (result < minValue + digit) {
                return null
            }
            result -= digit
            index++
        }
        return if (isNegative) result else -result
    } else {
        return null
    }
}
