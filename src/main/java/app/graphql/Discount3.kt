/*
 * Holds a discount as its __typename plus its fragment fields, with equality, hashing and text
 * built from both values.
 */
package app.graphql

class Discount(
        val typename: String,
        val discountFields: DiscountFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Discount) return false
        if (typename != other.typename) return false
        if (discountFields != other.discountFields) return false
        return true
    }
    
    override fun hashCode(): Int {
        // Combines the two hashes as 31 × typename hash + fields hash, so equal objects hash
        // alike.
        var result = typename.hashCode()
        result = 31 * result + discountFields.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "Discount(__typename=$typename, discountFields=$discountFields)"
    }
}
