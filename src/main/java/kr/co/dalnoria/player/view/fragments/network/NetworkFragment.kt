package kr.co.dalnoria.player.view.fragments.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.databinding.NetworkStateBinding
import app.listeners.DialogCancelListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.view.activity.IntroActivity
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.base.BaseDialogFragment
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R

/**
 * Dialog shown while the device has no usable network or mobile data is blocked.
 *
 * Listens for a network to become available and dismisses itself,
 * resuming playback or reloading the current screen.
 */
class NetworkFragment : BaseDialogFragment<NetworkStateBinding>(R.layout.fragment_network, R.style.FragmentDialogTheme),
		NetworkStateHandler {
	
	companion object {
		const val DEFAULT_STATE  = 0
	}
	
	/**
	 * Unregisters the callback registered in onViewCreated, so no network event reaches this
	 * fragment after its view is gone.
	 */
	override fun onDestroyView() {
		val connectivityManager = requireActivity().getSystemService(
				Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		connectivityManager.unregisterNetworkCallback(networkCallback)
		super.onDestroyView()
	}
	
	
	// Preferences
	private val preferences by lazy {
		AppPreferences.getInstance(requireContext().applicationContext)
	}
	
	
	/**
	 * The window is made transparent, undimmed and full screen before super.onResume runs.
	 */
	override fun onResume() {
		dialog?.window?.apply {
			setBackgroundDrawableResource(android.R.color.transparent)
			clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

			attributes = attributes.also {
				it.width = ViewGroup.LayoutParams.MATCH_PARENT
				it.height = ViewGroup.LayoutParams.MATCH_PARENT
			}
		}
		super.onResume()
	}

	override fun onStart() {
		super.onStart()

        val dialog = dialog

        // From the intro screen, cancelling goes to DialogCancelListener. Without a dialog, the
        // fragment cannot be cancelled at all.
        if (activity is IntroActivity) {
            if (dialog != null) {
                dialog.setOnCancelListener(DialogCancelListener(this, 1))
            } else {
                isCancelable = false
            }
        } else if (activity is MainActivity) {
			// On the main screen, cancelling is handed the WatchFragment, which may be null if
			// none is attached.
			val watchFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment)
				as? WatchFragment
			if (dialog != null) {
				dialog.setOnCancelListener(NetworkCancelListener(watchFragment))
			} else {
				isCancelable = false
			}
		}
	}


	// Type of the network the device is connected to.
	private var networkType = NetworkType.UNCONNECTED

	override fun updateNetworkState() {
		val watchFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment)
			as?WatchFragment
		val context = requireContext()
		// Does nothing unless the dialog is currently shown.
		if (!isVisible) {
			return
		}
		// Applies only on cellular while the mobile data block is shown. It stores the flipped
		// consent both on the preference object and under "IS_MOBILE_DATA_OK", using commit so the
		// write finishes before playback resumes.
		networkType = NetworkTypeResolver.resolveNetworkType(context)
		if (networkType == NetworkType.CELLULAR &&
			binding.viewType == ViewType.MOBILEDATABLOCK) {
			// Toggle the user's consent to use mobile data and store it.
			val isMobileDataOk = !preferences.isMobileDataOk
			if (preferences.isMobileDataOk != isMobileDataOk) {
				preferences.isMobileDataOk = isMobileDataOk
			}
			handleBackNavigation()
			// A room that was playing plays on; a room the block kept from opening opens now, as
			// the network callback below reopens it.
			if (watchFragment?.fanRankVisible?.get() == true) {
				watchFragment.startPlayback(false)
				watchFragment.viewType.set(null)
			} else preferences.mediaInfo?.let { (activity as? MainActivity)?.closeDialogReceiver(MediaInfo(it), it.isBookmark) }
		} else if (binding.viewType != ViewType.MOBILEDATABLOCK && activity is IntroActivity &&
			networkType != NetworkType.UNCONNECTED) {
			handleBackNavigation()
			(((activity as IntroActivity).navHost.value
				as NavHostFragment).childFragmentManager.primaryNavigationFragment as? IntroFragment)?.reload()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val watchFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment)
			as? WatchFragment

		val args: NetworkFragmentArgs by navArgs()

		// data binding
		binding.setRetryListener(this)
		// Mirrors the player's buffering state. It is null when no WatchFragment is attached.
		binding.setLoading(watchFragment?.isBuffering)

		binding.viewType = args.viewType
		// Taken here, and again by each retry (updateNetworkState).
		networkType = NetworkTypeResolver.resolveNetworkType(requireContext())

		// Get the connectivity manager from the system service.
		val connectivityManager = requireActivity().getSystemService(
			Context.CONNECTIVITY_SERVICE
		) as ConnectivityManager

		// Register the network callback for api versions above and below.
		when {
			// Register the default network callback for Nougat or later.
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
				// Tracks whichever network is the default. Before Nougat, the request below
				// matches any cellular, wifi or ethernet network instead.
				connectivityManager.registerDefaultNetworkCallback(networkCallback)
			}

			// Below Nougat, register for cellular, wifi and ethernet networks.
			else -> {

				// Build the NetworkRequest and check again the connection.
				val request = NetworkRequest.Builder().apply {
					addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
					addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
					addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
				}.build()

				connectivityManager.registerNetworkCallback(request, networkCallback)
			}
		}
	}

	/**
	 * Reacts to a network becoming available and dismisses the dialog,
	 * resuming playback or reloading the current screen.
	 */
	private val networkCallback = object : ConnectivityManager.NetworkCallback() {

		// ConnectivityManager calls this on its own thread, so the UI work below is posted to the
		// main dispatcher.
		override fun onAvailable(network: Network) {
			val context = context ?: return
			val type = NetworkTypeResolver.resolveNetworkType(context)
			// The intro screen accepts any connection. The main screen accepts wifi or cellular,
			// and ethernet already resolves to WIFI.
			if ((activity is IntroActivity && type != NetworkType.UNCONNECTED) ||
				(activity is MainActivity && type == NetworkType.WIFI) ||
				(activity is MainActivity && type == NetworkType.CELLULAR)) {
				val watchFragment = (activity ?: return).supportFragmentManager.findFragmentById(R.id.watchFragment)
					as? WatchFragment
				// Reacts while the dialog is shown, or while the player is buffering even if the
				// dialog is hidden.
				if (isVisible || watchFragment?.isBuffering?.get() == true) {
					CoroutineScope(Dispatchers.Main).launch {
						if (view == null) return@launch
						if (watchFragment?.fanRankVisible?.get() == true) {
							when (type) {
								NetworkType.CELLULAR -> {
									// Connected to the cellular network.
									if (preferences.isMobileDataOk) {
										handleBackNavigation()
										watchFragment.startPlayback(false)
										watchFragment.viewType.set(null)
									} else {
										watchFragment.viewType.set(ViewType.MOBILEDATABLOCK)
										binding.viewType = ViewType.MOBILEDATABLOCK
									}
								}

								else -> {
									handleBackNavigation()
									watchFragment.startPlayback(false)
									watchFragment.viewType.set(null)
								}
							}
						} else {
							// With no visible player, closes the dialog and either reopens the
							// stored media or reloads the intro screen.
							handleBackNavigation()
							if (activity is MainActivity) {
								preferences.mediaInfo?.let {
									(activity as? MainActivity)?.closeDialogReceiver(MediaInfo(it), it.isBookmark)
								}
							} else if (activity is IntroActivity) {
								(((activity as IntroActivity).navHost.value
									as NavHostFragment).childFragmentManager.primaryNavigationFragment as? IntroFragment)?.reload()
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Resolves the type of the currently active network, using
	 * NetworkCapabilities on Marshmallow or later and the
	 * active NetworkInfo on older versions.
	 */
	object NetworkTypeResolver {

		fun resolveNetworkType(context: Context): NetworkType {
			val connectivityManager = context.getSystemService(
				Context.CONNECTIVITY_SERVICE
			) as ConnectivityManager

			return when {
				// On Marshmallow or later, use the capabilities of the active network.
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
					// With no active network, the capabilities are null and the result is
					// UNCONNECTED.
					val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

					when {
						networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkType.WIFI

						// Ethernet counts as WIFI, so it is never treated as metered mobile data.
						networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> NetworkType.WIFI
						networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NetworkType.CELLULAR

						else -> NetworkType.UNCONNECTED
					}
				}
				// SDK version below Marshmallow.
				else -> {
					// Return the active network information.
					@Suppress("DEPRECATION")
					val networkInfo = connectivityManager.activeNetworkInfo

					when (networkInfo?.type) {
						// Connected at WIFI i.e. TYPE_WIFI.
						ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
						// Connected to the cellular network i.e. TYPE_MOBILE.
						ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR

						// Same mapping for older versions: ethernet is reported as WIFI.
						ConnectivityManager.TYPE_ETHERNET -> NetworkType.WIFI

						else -> NetworkType.UNCONNECTED
					}
				}
			}
		}
	}

	enum class NetworkType { WIFI, CELLULAR, UNCONNECTED }
}
