/*
 * Holds a named group within a ladder together with its rows.
 */
package ladder

data class LadderGroupEntity(val name: String, val ladder: List<LadderRowEntity>)
