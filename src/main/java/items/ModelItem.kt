/*
 * A list row whose id is the id of the entity that a subclass supplies as model.
 */
package items

import app.model2.BaseEntity
import app.recycler.ListItem

abstract class ModelItem<Type : BaseEntity> : ListItem() {

    abstract val model: Type

    override fun getId(): Long =
        model.id
}
