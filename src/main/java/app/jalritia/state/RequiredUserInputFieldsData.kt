/*
 * Wraps the requiredUserInputFields answer as the query's data for Apollo.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * requiredUserInputFields is non-null.
 */
data class RequiredUserInputFieldsData(
    val requiredUserInputFields: RequiredUserInputFields,
) : Query.Data {

    /**
     * Prints as Data(...).
     */
    override fun toString() = "Data(requiredUserInputFields=$requiredUserInputFields)"
}
