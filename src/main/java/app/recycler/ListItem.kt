package app.recycler

import app.adapter.Item
import app.adapter.ViewHolder

/**
 * Base for list rows. The no-arg constructor passes no id to Item, and the other fixes it.
 */
abstract class ListItem : Item<ViewHolder> {

    constructor()

    constructor(id: Long) : super(id)
}
