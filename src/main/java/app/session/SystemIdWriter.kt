package app.session

/**
 * Stores the id under TokenKeys.systemId, the key SystemIdRepository reads back.
 */
fun writeSystemId(store: F1.b_2, systemId: String) {
    store.c(TokenKeys.systemId, systemId)
}
