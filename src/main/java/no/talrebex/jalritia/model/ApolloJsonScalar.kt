package no.talrebex.jalritia.model

/**
 * A value of the schema's JSON scalar: the decoded JSON as maps, lists, strings, numbers,
 * booleans or null.
 */
data class ApolloJsonScalar(val value: Any?)
