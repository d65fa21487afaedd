/*
 * Names a group by a required id and an optional name.
 */
package au.com.norvilio.data.models

data class Group(val groupId: String, val name: String?)
