/*
 * Shows one round's tab label and image, and recolours both as tab selection events for its round
 * arrive. The secondary constructor stores the round number and label, attaches the inflated
 * layout and subscribes to the event stream. That subscription is kept in a composite, which is
 * disposed when the view leaves the window.
 */
package app.matches2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ImageTextFrameBinding
import app.ui.extensions2.setVisible
import io.reactivex.Observable
import resources.ColorRes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RoundIndicatorView(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val disposables = CompositeDisposable()

    /**
     * Stays -1 unless the secondary constructor sets it; incoming events are matched against this
     * value by tab position.
     */
    private var activeRound = -1

    /**
     * Inflated without a parent, so it only appears on screen once the secondary constructor adds
     * its root.
     */
    val binding = ImageTextFrameBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context,
                activeRoundNumberName: String,
                customTabSelectionEvents: Observable<TabSelectionEvent>,
                activeRound: Int) : this(context) {

        this.activeRound = activeRound
        binding.label.text = activeRoundNumberName

        addView(binding.root)

        // Events for other tab positions are ignored, and reselecting this round keeps whatever
        // colours it already has.
        customTabSelectionEvents.subscribe {
            if (it.tabPosition == this.activeRound) {
                when (it) {
                    is TabSelectionEvent.Selected -> {
                        setActiveColors()
                    }

                    is TabSelectionEvent.Unselected -> {
                        setInactiveColors()
                    }

                    is TabSelectionEvent.Reselected -> {

                    }
                }
            }
        }.also {
            addDisposable(it)
        }
    }

    private fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    private fun setActiveColors() {
        binding.label.setTextColor(ContextCompat.getColor(context, ColorRes.colorActive))
        binding.image.setColorFilter(ContextCompat.getColor(context, ColorRes.colorActive))
    }

    private fun setInactiveColors() {
        binding.label.setTextColor(ContextCompat.getColor(context, ColorRes.colorInactive))
        binding.image.setColorFilter(ContextCompat.getColor(context, ColorRes.colorInactive))
    }

    override fun onDetachedFromWindow() {
        // Ends the tab-event subscription so a detached view stops reacting to selection changes.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    fun setRoundIndicatorVisibility(isVisible: Boolean) {
        binding.image.setVisible(isVisible)
    }
}
