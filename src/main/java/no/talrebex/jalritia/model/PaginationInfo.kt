package no.talrebex.jalritia.model

/** Whether a paged list has more after the page given. */
data class PaginationInfo(val hasNextPage: Boolean)
