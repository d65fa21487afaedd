/*
 * Groupie item base whose subclasses may pass an explicit stable id.
 */
package app.recycler

import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

abstract class ListItem : Item<GroupieViewHolder> {

    constructor()

    constructor(id: Long) : super(id)
}
