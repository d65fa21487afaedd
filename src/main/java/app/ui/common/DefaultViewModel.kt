/*
 * A plain Groupie adapter for GroupieViewHolder that adds nothing of its own.
 */
package app.ui.common

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class DefaultViewModel : GroupAdapter<GroupieViewHolder>()
