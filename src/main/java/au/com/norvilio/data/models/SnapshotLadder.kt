/*
 * Value record of five string fields, each of which may be null.
 */
package au.com.norvilio.data.models

/**
 * The generated equals compares all five fields, so two instances with every field null are equal.
 */
data class SnapshotLadder (val label: String?,
                           val seasonUuid: String?,
                           val season: String?,
                           val competition: String?,
                           val team: String?)
