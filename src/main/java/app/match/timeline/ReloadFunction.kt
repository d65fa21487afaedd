/*
 * Adapts the presenter's reload to a plain function for retrying from the error state.
 */
package app.match.timeline

internal class ReloadFunction(private val presenter: MatchPresenter) : () -> Unit {
	override fun invoke() = presenter.reload()
}
