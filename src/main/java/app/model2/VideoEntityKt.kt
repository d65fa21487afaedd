/*
 * True only when resumePosition is positive, so the default zero means none.
 */
package app.model2

val VideoEntity.hasResumePosition: Boolean get() = resumePosition > 0
