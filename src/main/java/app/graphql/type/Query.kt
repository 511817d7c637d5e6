package app.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's Query root type, which the root field of every query has.
 */
class Query {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Query").build()
    }
}
