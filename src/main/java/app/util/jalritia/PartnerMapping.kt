/*
 * Maps entity partner ids onto the model PartnerId and turns text limit codes into display names.
 */
package app.util.jalritia

import app.data.entities.PartnerId2
import no.talrebex.jalritia.model.PartnerId

private fun valueEquals(value: Int, other: Int) = value == other

/**
 * Partners other than these two become PartnerId.UNKNOWN.
 */
internal fun PartnerId2.toPartnerId(): PartnerId = when (this) {
  PartnerId2.MILAN_ATM -> PartnerId.MILAN_ATM
  PartnerId2.OBOS -> PartnerId.OBOS
  else -> PartnerId.UNKNOWN
}

internal fun textLimitName(i: Int): String {
  // Codes 0 to 3 are named; for example 2 gives Words, while 4 or -1 give Invalid.
  return when {
    valueEquals(i, 0) -> "None"
    valueEquals(i, 1) -> "Characters"
    valueEquals(i, 2) -> "Words"
    valueEquals(i, 3) -> "Sentences"
    else -> "Invalid"
  }
}
