/*
 * Holds the fragment's single paginationInfo value of type Shadow. Equality, hash and text all
 * come straight from that one value, so hashCode equals paginationInfo's own hash.
 */
package app.graphql

class PaginationInfoFields(
        val paginationInfo: Shadow
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationInfoFields) return false
        if (paginationInfo != other.paginationInfo) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = paginationInfo.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "PaginationInfoFields(paginationInfo=$paginationInfo)"
    }
}
