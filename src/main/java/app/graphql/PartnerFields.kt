/*
 * Holds a partner's id, as a PartnerId value, and its name. Equality compares both, and hashCode
 * folds them as 31 × id hash + name hash.
 */
package app.graphql

import app.graphql.type.PartnerId

class PartnerFields(
        val id: PartnerId,
        val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "PartnerFields(id=$id, name=$name)"
    }
}
