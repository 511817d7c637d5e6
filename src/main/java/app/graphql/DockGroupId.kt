/*
 * Wraps a single id string; two instances are equal, and hash alike, exactly when their id strings
 * are equal.
 */
package app.graphql

class DockGroupId(
        val id: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DockGroupId) return false
        if (id != other.id) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "DockGroup1(id=$id)"
    }
}
