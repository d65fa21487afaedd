/*
 * Wraps one non-null comment string in a data class.
 */
package au.com.norvilio.data.models

data class ManualCommentary(val comment: String)
