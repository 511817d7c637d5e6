/*
 * Describes a variable-free Apollo query for the current user's emailConfirmed flag, parsed by
 * CurrentUserAdapter5 into CurrentUserResponse, whose currentUser is null when nobody is logged
 * in. With no fields to tell instances apart, it overrides equals and hashCode by hand.
 */
package app.jalritia.state

import app.graphql.adapter.CurrentUserAdapter5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Whether the signed-in user has confirmed the email address.
 */
class EmailConfirmedQuery : Query<CurrentUserResponse> {

    override fun adapter(): Adapter<CurrentUserResponse> = CurrentUserAdapter5.obj(false)

    /**
     * Left empty because document() declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = "18509c4c1530ec524e1365ab5f8f6f54e727241abec0b8f5c4ab7162a544ecfe"

    override fun document(): String =
        "query EmailConfirmed { currentUser { emailConfirmed } }"

    override fun name(): String = "EmailConfirmed"

    /**
     * The root is Query.type here, like the other queries; the mutations use Mutation.type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()

    /**
     * Any two instances compare equal; hashCode is constant to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == EmailConfirmedQuery::class.java

    override fun hashCode(): Int = EmailConfirmedQuery::class.hashCode()
}
