/*
 * Shows a control bar for the audio stream service. A broadcast receiver, registered only while
 * the fragment is started, passes each stream action to the presenter, which calls back one of the
 * show methods to switch the play, pause and close buttons and the status text. On start the bar
 * also reads the service's current state directly, because broadcasts sent while stopped are
 * missed. The channels button asks the presenter for channels and shows a picker that starts the
 * service with the chosen item. State changes go to the host listener and the app event bus.
 */
package au.com.norvilio.radio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import databinding.RadioBarBinding
import app.events.AppEvent
import app.events.AppEventBus
import app.resources.R_string
import app.resources.ResourceIdsSecondary

class RadioBarFragment : HiltFragmentBase<RadioView, RadioPresenter>(), RadioView {

	@get:LayoutRes
	override val layoutId: Int = ResourceIdsSecondary.fragment_radio_bar

	private var binding: RadioBarBinding? = null
	/**
	 * Built lazily because requireContext needs the fragment attached. The same builder is reused,
	 * so each setItems call replaces the previous list.
	 */
	private val dialogBuilder: AlertDialog.Builder by lazy { AlertDialog.Builder(requireContext()).setTitle(getString(R_string.radio_channel_dialog_title)) }
	private var channelDialog: AlertDialog? = null
	/**
	 * Set only when the host context implements RadioBarListener; otherwise it stays null and the
	 * callbacks are skipped.
	 */
	private var listener: RadioBarListener? = null

	private val streamReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			presenter.onStreamAction(intent?.action)
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as? RadioBarListener
	}

	/**
	 * Clearing the binding means show calls that arrive later leave the views alone and only
	 * notify the listener and event bus.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		presenter.onDetach()
		binding = null
	}

	override fun onStart() {
		super.onStart()
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33 the receiver must be registered with an explicit export flag;
			// NOT_EXPORTED stops other apps from sending to it.
			requireContext().registerReceiver(streamReceiver, AudioStreamService.getIntentFilter(), null, null, Context.RECEIVER_NOT_EXPORTED)
		} else {
			ContextCompat.registerReceiver(requireContext(), streamReceiver, AudioStreamService.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
		}

		updateFromService()
	}

	override fun onStop() {
		super.onStop()
		// Pairs with the registration in onStart; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		requireContext().unregisterReceiver(streamReceiver)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding = RadioBarBinding.bind(view).apply {
			playButton.setOnClickListener(::onPlayClick)
			pauseButton.setOnClickListener(::onPauseClick)
			closeButton.setOnClickListener(::onCloseClick)
			channelsButton.setOnClickListener(::onChannelsClick)
		}
	}

	/**
	 * Playing takes priority over paused, and paused over buffering. If the service exists but
	 * none of these hold, the bar is left as it was.
	 */
	private fun updateFromService() {
		val service = AudioStreamService.instance
		if (service != null) {
			when {
				service.isPlayerPlaying() -> showPlaying()
				service.isPlaying -> showPaused()
				service.isBuffering -> showBuffering()
			}
		} else {
			showStopped()
		}
	}

	override fun showBuffering() {
		binding?.closeButton?.visibility = View.VISIBLE
		binding?.pauseButton?.visibility = View.GONE
		binding?.playButton?.visibility = View.GONE
		setStatusText(R_string.radio_status_buffering)
		listener?.onStreamStateChanged()
		AppEventBus.publish(AppEvent.ActiveEvent)
	}

	override fun showPlaying() {
		binding?.closeButton?.visibility = View.VISIBLE
		binding?.pauseButton?.visibility = View.VISIBLE
		binding?.playButton?.visibility = View.GONE
		setStatusText(R_string.radio_status_playing)
		listener?.onStreamStateChanged()
		AppEventBus.publish(AppEvent.ActiveEvent)
	}

	override fun showPaused() {
		binding?.closeButton?.visibility = View.VISIBLE
		binding?.pauseButton?.visibility = View.GONE
		binding?.playButton?.visibility = View.VISIBLE
		setStatusText(R_string.radio_status_paused)
		listener?.onStreamStateChanged()
		AppEventBus.publish(AppEvent.IdleEvent)
	}

	/**
	 * Stopped leaves the views untouched and lets the host listener decide what happens to the
	 * bar.
	 */
	override fun showStopped() {
		listener?.onStreamStopped()
		AppEventBus.publish(AppEvent.IdleEvent)
	}

	/**
	 * An open dialog blocks a new one. Only a list with more than one channel opens the picker;
	 * zero or one channel shows nothing.
	 */
	override fun showChannels(radioChannels: List<RadioDataItem>) {
		if (channelDialog == null) {
			if (radioChannels.size > 1) {
				channelDialog = dialogBuilder.setItems(
					radioChannels.map { it.title }.toTypedArray()
				) { di, i ->
					val serviceIntent = Intent(requireContext(), AudioStreamService::class.java)
					// The chosen item reaches the service as a Parcelable extra. Clearing
					// channelDialog afterwards lets the next click open a fresh picker.
					serviceIntent.putExtra("RADIO STREAM DATA", radioChannels[i])
					requireContext().startService(serviceIntent)
					di.dismiss()
					channelDialog = null
				}.setOnDismissListener { channelDialog = null }.show()
			} else {
				channelDialog = null
			}
		}
	}

	private fun setStatusText(@StringRes textRes: Int) {
		val service = AudioStreamService.instance
		if (service != null) {
			binding?.apply {
				// The status string takes the service title as its format argument; with no
				// service running, neither the text nor the artwork changes.
				titleText.text = getString(textRes, service.title)
				com.bumptech.glide.Glide.with(this@RadioBarFragment).asBitmap().load(service.iconUrl).into(artwork)
			}
		}
	}

	private fun onPlayClick(@Suppress("UNUSED_PARAMETER") view: View) = AudioStreamService.instance?.play()

	private fun onPauseClick(@Suppress("UNUSED_PARAMETER") view: View) = AudioStreamService.instance?.pause()

	private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) = AudioStreamService.instance?.stopSelf()

	/**
	 * Nothing loads when there is no service or its streamDuration is null.
	 */
	private fun onChannelsClick(@Suppress("UNUSED_PARAMETER") view: View) = AudioStreamService.instance?.streamDuration?.let { presenter.loadChannels(it) }

	interface RadioBarListener {

		fun onStreamStopped()

		fun onStreamStateChanged()
	}
}
