/*
 * Asks which user input fields the system requires and reads the answer with
 * RequiredUserInputFieldsAdapter. The only field selected is email, so that is all the answer
 * carries.
 */
package app.jalritia.state

import app.graphql.adapter.RequiredUserInputFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Has no variables: the server answers for the system the request names (AuthenticationInterceptor).
 */
class RequiredUserInputFieldsQuery : Query<RequiredUserInputFieldsData> {

    override fun adapter(): Adapter<RequiredUserInputFieldsData> = RequiredUserInputFieldsAdapter.obj(false)

    /**
     * Nothing to write: the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * The operation id Apollo may send instead of the document under persisted queries.
     */
    override fun id(): String = "09eeba7d2c2016fdebcbf83312b72b1b2d2a44a12ced23dd559cf84fd174ae3b"

    override fun document(): String =
        "query RequiredUserInputFields { requiredUserInputFields { email } }"

    override fun name(): String = "RequiredUserInputFields"

    /**
     * Unlike the mutations, the root is the data field of the schema's Query type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()

    /**
     * Any two instances compare equal; hashCode is constant to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == RequiredUserInputFieldsQuery::class.java

    override fun hashCode(): Int = RequiredUserInputFieldsQuery::class.hashCode()
}
