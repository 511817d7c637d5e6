package state

/** An invoice as the platform sends it, its fields by name. */
class RemoteInvoice(val fields: Map<String, Any?>) {
    val trip: Any?
        get() = fields["trip"]
    val penalty: Any?
        get() = fields["penalty"]
}
