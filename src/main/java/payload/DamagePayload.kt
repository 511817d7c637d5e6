package payload

import no.talrebex.jalritia.model.CustomDamageType
import no.talrebex.jalritia.model.DamageType

/**
 * The damage screen's update of its custom damage type: the list's custom entry gets description
 * (null for none); kind tells which screen action made it (4: the custom text's send button).
 */
class DamagePayload(val description: String?, val kind: Int) : (DamageType) -> DamageType {
    override fun invoke(damageType: DamageType): DamageType =
        if (damageType is CustomDamageType) CustomDamageType(damageType.id, description) else damageType
}
