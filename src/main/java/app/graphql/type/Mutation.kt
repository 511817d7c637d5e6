package app.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's Mutation root type, which the root field of every mutation has.
 */
class Mutation {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
    }
}
