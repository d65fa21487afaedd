/*
 * The four visibility levels a reflected callable can report.
 */
package app.reflect

enum class Visibility {
	PUBLIC, PROTECTED, INTERNAL, PRIVATE,
}
