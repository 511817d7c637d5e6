package app.jalritia.state

import java.util.Date

/**
 * A usage limit: when its period ends, its total and its items.
 */
data class UsageLimit(
    val periodEnd: Date,
    val totalLimit: Double,
    val items: List<TypenameOnly>?,
)
