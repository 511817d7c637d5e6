/*
 * Builds a Mapbox map view in code, places it beneath the bound layout, and links dozens of
 * view-model LiveData streams to handler objects that receive the fragment, so marker, zone,
 * camera and location changes reach the map through those handlers. Marker images are drawn on
 * demand from layout bindings and stored in the map style under their icon key. The child
 * container `mapDetailsFragment` swaps between station details and a vehicle sheet inside a bottom
 * sheet, and vehicle actions open a dialog. `mapView` only exists after `onViewCreated`, which
 * runs before `onStart`. Listeners added in `onViewCreated` and `onStart` are removed in
 * `onDestroyView` and `onStop`.
 */
package app.map

import app.viewmodel.SwitchingOnClickListener
import app.vehicle.ui.VehicleAction
import app.vehicle.ui.VehicleBottomSheetFragment
import app.vehicle.ui.VehicleDetailsFragment
import android.content.ActivityNotFoundException
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.StationType
import no.talrebex.jalritia.ui.location.LocationViewModel
import no.talrebex.jalritia.ui.main.MainViewModel
import no.talrebex.jalritia.ui.map.MapViewModel
import no.talrebex.jalritia.ui.station.list.StationsFilterViewModel
import no.talrebex.jalritia.ui.trip.TripViewModel
import app.ui.binding.BackgroundTextBinding
import app.ui.binding.ImageIconBinding
import app.ui.binding.MapBinding
import analytics.AnalyticsEventLogger
import app.vehicle.ui.VehicleActionListener
import common.ClickHandler
import app.viewmodel.ObserverAdapter
import compat.ColorStateListCompat
import compat.DrawableUtils
import contract.OpenLinkContract
import stationdetails.StationDetailsFragment
import app.location.consent.LocationConsentFragment
import app.location.consent.LocationConsentType
import app.stationlist.StationsFilterFragment
import timber.log.Timber
import sheet.SheetCallback
import app.stations.StationClickListener
import settings.AttributionSettingsLambda

/**
 * Implements the station and vehicle callbacks so child lists and sheets can call back into the
 * map screen.
 */
class MapFragment() : HiltMapFragment(), StationClickListener, VehicleActionListener {

    /**
     * Created in code in `onViewCreated`, not inflated, so reading it before then throws.
     */
    public final lateinit var mapView: MapView
    /**
     * While null, `addIconImage` neither finds nor adds images. `onDestroyView` clears it.
     */
    var mapStyle: Style? = null
    /**
     * The managers are nullable, and `onDestroyView` reaches them only through safe calls, so a
     * manager that was never created is skipped.
     */
    var circleAnnotationManager: CircleAnnotationManager? = null
    var pointAnnotationManager: PointAnnotationManager? = null
    var stationPointAnnotationManager: PointAnnotationManager? = null
    var polylineAnnotationManager: PolylineAnnotationManager? = null
    var polygonAnnotationManager: PolygonAnnotationManager? = null
    /**
     * `onDestroyView` drops it after deleting the polyline annotations.
     */
    var polylineAnnotation: PolylineAnnotation? = null
    val mapViewModel: MapViewModel by activityViewModels()
    val tripViewModel: TripViewModel by activityViewModels()
    val stationsFilterViewModel: StationsFilterViewModel by activityViewModels()
    /** The filter view model as the filter dialog's reset reads it (DialogClickListener kind 5). */
    val filterViewModel get() = lazyOf(stationsFilterViewModel)
    /**
     * Builds a new `LocationSettings` on every read, and `requireContext` throws when the fragment
     * is detached.
     */
    val locationSettings get() = LocationSettings(requireContext())
    /**
     * Assigned in `onViewCreated` only when the binding exists.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Kept so `onDestroyView` can remove the same callback instance it added.
     */
    var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Non-null between `onCreateView` and `onDestroyView`.
     */
    var binding: MapBinding? = null
    /**
     * Must be set before `onViewCreated`, which reads it.
     */
    lateinit var analytics: AnalyticsEventLogger
    val mainViewModel: MainViewModel by activityViewModels()
    val locationViewModel: LocationViewModel by activityViewModels()
    /**
     * The first access creates the `MapboxMap` from `mapView`, so it must come after `mapView` is
     * assigned. The lazy then keeps that first instance.
     */
    val mapboxMapProvider by lazy { mapView.getMapboxMap() }

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Emptied in `onDestroyView`.
     */
    val markers: ArrayList<Any> = ArrayList<Any>()

    /**
     * Registered while the fragment is being constructed, as the result API requires. The outcome
     * goes to `ActivityResultHandler` together with this fragment.
     */
    val activityPermissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), ActivityResultHandler(this, 0))

    /**
     * Also used by `onViewCreated` for a station id passed in the arguments.
     */
    override fun selectStation(stationId: String) {
        mapViewModel.selectStation(stationId)
    }

    /** A vehicle picked at a station or on the map opens over the map, to reserve or unlock it. */
    override fun onVehicleAction(action: VehicleAction) {
        // The tag check keeps repeated taps from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag(VehicleDetailsFragment.TAG) == null) {
            VehicleDetailsFragment.newInstance(action).show(childFragmentManager, VehicleDetailsFragment.TAG)
        }
    }

    /** The vehicle picked on the map, in the card where a station's details show. */
    fun showVehicleSheet() {
        // Replaces the details container only when it does not already hold a vehicle sheet. The
        // preview flag comes from the arguments and defaults to true. `requireArguments` throws if
        // none were set. `commitAllowingStateLoss` avoids throwing after state is saved, but the
        // change may then be lost.
        if (childFragmentManager.findFragmentById(R.id.mapDetailsFragment) !is VehicleBottomSheetFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.mapDetailsFragment, VehicleBottomSheetFragment().apply {
                    arguments = bundleOf("IS_IN_PREVIEW" to this@MapFragment.requireArguments().getBoolean("ARG_IS_IN_PREVIEW_MODE", true))
                })
                .commitAllowingStateLoss()
        }
    }

    // Icon keys encode marker type, active state, availability and station type as "key=value" parts joined by '-'
    fun addIconImage(options: PointAnnotationOptions) {
        // Options without an icon key add nothing.
        val iconImage = options.iconImage ?: return
        // Each key is rendered at most once per style, because a key already in the style skips
        // all drawing.
        if (mapStyle?.getStyleImage(iconImage) == null) {
            // The four '-' parts are read by position: [0] a `MarkerType` ordinal, [1] a boolean,
            // [2] an `AvailabilityType` ordinal, [3] a `StationType` name. For example,
            // "a=0-b=true-c=1-d=BIKE_STATION" gives `MarkerType.values()[0]`, active,
            // `AvailabilityType.values()[1]` and `BIKE_STATION`. A key with fewer parts, with no
            // '=', or with a bad number or name throws.
            val iconOptions = iconImage.split("-")
            val type = MarkerType.values()[iconOptions[0].split("=")[1].toInt()]
            // Any text other than "true" (in any case) counts as false.
            val isActiveStation = iconOptions[1].split("=")[1].toBoolean()
            val availabilityType = AvailabilityType.values()[iconOptions[2].split("=")[1].toInt()]
            val paymentType = StationType.valueOf(iconOptions[3].split("=")[1])
            val point = Point.fromLngLat(0.0, 0.0)
            val context = requireContext()
            val bitmap = when (type) {
                MarkerType.CAROUSEL -> {
                    // Pairs a tint colour with a background drawable for each availability.
                    // `NO_SPACES` tints with plain white.
                    val (backgroundColorRes, backgroundDrawableRes) = when (availabilityType) {
                        AvailabilityType.DRAW_ISH -> {
                            R.color.draw_text_color to R.drawable.ic_marker_icon_background_draw
                        }
                        AvailabilityType.PLENTY_OF_SPACE -> {
                            R.color.space_text_color to R.drawable.ic_marker_icon_background_space
                        }
                        AvailabilityType.NO_SPACES -> {
                            android.R.color.white to R.drawable.ic_marker_icon_background_no_space
                        }
                    }
                    // Active stations get an icon chosen by station type, and types other than the
                    // two listed fall back to the no-ride bicycle. Inactive stations always get
                    // the no-ride icon.
                    val iconDrawable = if (isActiveStation) {
                        when (paymentType) {
                            StationType.BIKE_STATION -> R.drawable.ic_location_ride_bicycle
                            StationType.TWO_WHEEL_STOP -> R.drawable.ic_location_ride_scooter
                            else -> R.drawable.ic_location_no_ride_bicycle
                        }
                    } else {
                        R.drawable.ic_location_no_ride
                    }
                    val binding = ImageIconBinding.inflate(LayoutInflater.from(context))
                    binding.backgroundDrawable = DrawableUtils.getDrawable(context, backgroundDrawableRes)
                    binding.iconDrawable = DrawableUtils.getDrawable(context, iconDrawable)
                    binding.iconTint = ColorStateListCompat.getColor(backgroundColorRes, context)
                    // Applies the drawables and tint to the views at once, since the binding would
                    // otherwise update them later.
                    binding.executePendingBindings()
                    val iconLayout = binding.root
                    // Measuring with 0 passes unspecified size specs, so the layout takes its
                    // natural size. Laying it out at the origin gives it bounds to draw into, and
                    // the bitmap is created at that same size.
                    iconLayout.measure(0, 0)
                    iconLayout.layout(0, 0, iconLayout.measuredWidth, iconLayout.measuredHeight)
                    val bmp: Bitmap = Bitmap.createBitmap(
                            iconLayout.measuredWidth, iconLayout.measuredHeight, Bitmap.Config.ARGB_8888)
                    // The bitmap starts fully transparent, so only the drawn layout shows on the
                    // map.
                    bmp.eraseColor(Color.TRANSPARENT)
                    val bitmapCanvas = Canvas(bmp)
                    iconLayout.draw(bitmapCanvas)
                    bmp
                }
                // Default markers draw only an availability background, with no icon or tint.
                MarkerType.DEFAULT_MARKER -> {
                    val backgroundDrawableRes = when (availabilityType) {
                        AvailabilityType.DRAW_ISH -> {
                            R.drawable.bg_default_map_marker_draw
                        }
                        AvailabilityType.PLENTY_OF_SPACE -> {
                            R.drawable.bg_default_map_marker_space
                        }
                        AvailabilityType.NO_SPACES -> {
                            R.drawable.bg_default_map_marker_no_space
                        }
                    }
                    val binding = BackgroundTextBinding.inflate(LayoutInflater.from(context))
                    binding.backgroundDrawable = DrawableUtils.getDrawable(context, backgroundDrawableRes)
                    binding.executePendingBindings()
                    val iconLayout = binding.root
                    iconLayout.measure(0, 0)
                    iconLayout.layout(0, 0, iconLayout.measuredWidth, iconLayout.measuredHeight)
                    val bmp: Bitmap = Bitmap.createBitmap(
                            iconLayout.measuredWidth, iconLayout.measuredHeight, Bitmap.Config.ARGB_8888)
                    bmp.eraseColor(Color.TRANSPARENT)
                    val bitmapCanvas = Canvas(bmp)
                    iconLayout.draw(bitmapCanvas)
                    bmp
                }
                else -> null
            }
            // Stored under the same key the annotation names, so the annotation finds its image
            // and later calls skip at the existence check. Marker types that produce no bitmap add
            // nothing.
            bitmap?.let { mapStyle?.addImage(iconImage, it) }
        }
    }

    /**
     * Registered at construction. `openExternalLink` launches it.
     */
    val openLinkLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(OpenLinkContract(), ActivityResultHandler(this, 1))

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Hands the layout both view models and the view's lifecycle owner, so layout bindings
        // stop observing when the view is destroyed.
        val binding = MapBinding.inflate(inflater, container, false).also {
            it.mapViewModel = mapViewModel
            it.mainViewModel = mainViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Undoes the click and camera listener registrations, then deletes every annotation, drops
        // the style reference and destroys the point and polygon managers. All of this happens
        // before the binding is released and `super` runs.
        pointAnnotationManager?.removeClickListener(pointClickListener)
        circleAnnotationManager?.removeClickListener(polygonClickListener)
        mapboxMap().removeOnCameraChangeListener(cameraChangeListener)
        circleAnnotationManager?.deleteAll()
        pointAnnotationManager?.deleteAll()
        stationPointAnnotationManager?.deleteAll()
        polylineAnnotationManager?.deleteAll()
        polylineAnnotation = null
        polygonAnnotationManager?.deleteAll()
        markers.clear()

        mapStyle = null
        pointAnnotationManager?.onDestroy()
        polygonAnnotationManager?.onDestroy()
        // The callback is set only after `bottomSheetBehavior` was assigned, so the lateinit
        // behavior is always initialised when this runs.
        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        // Pairs with the registration in `onViewCreated`, so preference changes stop reaching this
        // view.
        sharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener)
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The riding and map-visible flags are true only between `onStart` and `onStop`. The fling
        // listener follows the same pairing, so it is added once per start.
        mapViewModel.isRiding.value = true
        locationViewModel.checkLocationPermission()
        locationViewModel.isMapVisible.value = true
        mapView.gestures.addOnFlingListener(flingListener)
    }

    override fun onStop() {
        super.onStop()
        mapViewModel.isRiding.value = false
        locationViewModel.isMapVisible.value = false
        mapView.gestures.removeOnFlingListener(flingListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast when the analytics logger was not injected
        analytics
        binding?.let {
            // The map container itself is the bottom sheet, and it starts hidden.
            bottomSheetBehavior = BottomSheetBehavior.from(it.mapContainer)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetCallback = SheetCallback(1, this)
            bottomSheetCallback?.let { bottomSheetCallback ->
                bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
            }
        }
        // The preview flag (default true) sets `isMapActive`, and the details fragment is put in
        // place. A passed station id is selected and then removed from the arguments, which are
        // saved with the fragment, so the selection does not repeat when the view is recreated.
        arguments?.also { args ->
            mapViewModel.isMapActive.value = args.getBoolean("ARG_IS_IN_PREVIEW_MODE", true)
            showStationDetails()
            args.getString("ARG_SELECT_STATION_ID")?.also { stationId ->
                selectStation(stationId)
            }
            args.remove("ARG_SELECT_STATION_ID")
        }
        // The camera starts at zoom 16, centred on the view model's default centre.
        MapInitOptions(
                requireContext(),
                cameraOptions = CameraOptions.Builder().zoom(16.0).center(mapViewModel.defaultCenter).build(),
                styleUri = "mapbox://styles/example-account/example-style"
        ).also {
            mapView = MapView(requireContext(), it)
        }
        mapView.setFitsSystemWindows(true)
        // Index 0 makes the map the first child, drawn beneath the buttons and the sheet in the
        // coordinator.
        binding?.coordinator?.addView(mapView, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        val resources = requireContext().resources
        // Logo, attribution (given a corner-radius dimension) and compass are each configured
        // through a settings lambda, and the scale bar is disabled.
        mapView.logo.updateSettings(MapUiSettingsLambda(resources, 0))
        val dimension = resources.getDimension(R.dimen.corner_radius_25)
        mapView.attribution.updateSettings(AttributionSettingsLambda(resources, dimension, 2))
        mapView.compass.updateSettings(MapUiSettingsLambda(resources, 1))
        mapView.scalebar.updateSettings(MapSettingsLambda.disableScaleBar)
        // The style loads asynchronously, and the result goes to `StyleLoadedListener` with this
        // fragment.
        mapboxMap().getStyle(StyleLoadedListener(0, this))
        Timber.d("mapView initialised")
        // Each preference defaults to false and seeds a view-model value before the listener is
        // registered, so the listener sees only later changes.
        mapViewModel.showZones.value = sharedPreferences().getBoolean("showStationPolygons", false)
        mapViewModel.showFrontCamera.value = sharedPreferences().getBoolean("showCityLimitsPolygon", false)
        mapViewModel.diagnosticsState.value = sharedPreferences().getBoolean("showUnlockDiagnostics", false)
        sharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener)

        // Tied to the view lifecycle, so the menu provider is removed with the view. Each change
        // to the scan button state rebuilds the menu.
        requireActivity().addMenuProvider(MainMenuProvider(this), viewLifecycleOwner)
        mapViewModel.scanQrButtonViewState.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        // The buttons share one handler class and are told apart by the integer passed with the
        // fragment.
        binding?.zoomOutButton?.setOnClickListener(ClickHandler(3, this))
        binding?.zoomInButton?.setOnClickListener(ClickHandler(2, this))
        binding?.compassIcon?.setOnClickListener(ClickHandler(4, this))
        binding?.refreshButton?.setOnClickListener(ClickHandler(5, this))
        // The button is looked up by id on the root and opens the filter dialog in the child
        // manager under the tag "stations".
        binding?.root?.findViewById<View>(R.id.stationsListButton)?.setOnClickListener {
            StationsFilterFragment().show(childFragmentManager, "stations")
        }
        binding?.myLocationIcon?.setOnClickListener(SwitchingOnClickListener(3, this))
        // A rider who refused once first reads why the map asks (the consent card), else the map asks at once.
        locationViewModel.permissionRequests.observe(viewLifecycleOwner) {
            if (locationViewModel.showRationale) {
                LocationConsentFragment().apply {
                    arguments = bundleOf("LOCATION_CONSENT_TYPE" to LocationConsentType.PERMISSIONS_RATIONALE.ordinal, "IN_PREVIEW" to false)
                }.show(requireActivity().supportFragmentManager, "consent")
            } else {
                locationViewModel.requestLocationPermissions(true, mapViewModel.isMapActive.value ?: true)
            }
        }
        // My location with the permission granted: the camera goes to the rider.
        locationViewModel.myLocationRequests.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 27), 11, false))
        // Every observer below wraps a `MapObserver`, whose integer chooses the handler, and is
        // bound to the view's lifecycle, so all of them stop at `onDestroyView`.
        mapViewModel.currentAlert.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 26), 11, false))

        mapViewModel.stations.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 9), 11, false))

        mapViewModel.mapFilter.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 18), 11, false))

        stationsFilterViewModel.filter.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 19), 11, false))

        mapViewModel.vehicles.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 20), 11, false))

        mapViewModel.selectedMarker.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 21), 11, false))

        mapViewModel.stationMarkers.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 22), 11, false))

        mapViewModel.vehicleMarkers.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 23), 11, false))

        mapViewModel.parkingMarkers.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 24), 11, false))

        mapViewModel.hubMarkers.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 25), 11, false))

        mapViewModel.cityLimitsPolygon.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 0), 11, false))

        mapViewModel.cityLimitsHoles.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 1), 11, false))

        mapViewModel.cameraBounds.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 2), 11, false))

        mapViewModel.selectedStationCenter.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 3), 11, false))

        mapViewModel.attachedZone.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 4), 11, false))

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ViewStateCollector(this, null) as suspend CoroutineScope.() -> Unit)

        // The location streams below feed the same kind of wrapped handlers.
        locationViewModel.locationPermissionGranted.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 5), 11, false))

        locationViewModel.userLocationCenter.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 6), 11, false))

        locationViewModel.focusedLocation.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 7), 11, false))

        locationViewModel.userLocation.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 8), 11, false))

        locationViewModel.locationError.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 10), 11, false))

        locationViewModel.lastKnownLocation.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 11), 11, false))

        locationViewModel.locationUpdate.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 12), 11, false))

        locationViewModel.clearLocation.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 13), 11, false))

        locationViewModel.tripLocation.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 14), 11, false))

        mapViewModel.operationZones.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 15), 11, false))

        mapViewModel.stationPolygons.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 16), 11, false))

        mapViewModel.zoneFilter.observe(viewLifecycleOwner, ObserverAdapter(MapObserver(this, 17), 11, false))

    }

    /**
     * Reading the lateinit field throws if it was never set.
     */
    private fun sharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    public fun openExternalLink() {
        // Does nothing while the fragment is detached. If no activity can open the link, the
        // launch throws `ActivityNotFoundException` and a short toast is shown instead.
        if (activity == null) return
        try {
            openLinkLauncher.launch(Unit)
        } catch (ignored: ActivityNotFoundException) {
            context?.let {
                // With an empty vararg array, `getString` returns the plain string.
                Toast.makeText(it, it.getString(R.string.could_not_load_browser, *emptyArray<String>()), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showStationDetails() {
        // Looks for an existing details fragment only while the fragment is added. Anything else
        // in the container, such as a vehicle sheet, counts as missing.
        val fragment: StationDetailsFragment? = if (isAdded) {
            val fragment = childFragmentManager.findFragmentById(R.id.mapDetailsFragment)
            (fragment as? StationDetailsFragment) ?: run {
                Timber.d("StationDetails fragment is not there")
                null
            }
        } else {
            Timber.w("StationsMapFragment is not added to activity")
            null
        }

        // When the details fragment is missing, a fresh one replaces whatever the container holds.
        // This is how the view goes back from a vehicle sheet to station details.
        if (fragment == null) {
            val isInPreviewMode = requireArguments().getBoolean("ARG_IS_IN_PREVIEW_MODE", true)
            val detailsFragment = StationDetailsFragment()

            detailsFragment.arguments = bundleOf("IS_IN_PREVIEW" to isInPreviewMode)

            childFragmentManager.beginTransaction()
                    .replace(R.id.mapDetailsFragment, detailsFragment)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * These listeners are created once, with the fragment, so the same instances that are added
     * can later be removed.
     */
    val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener = PreferenceChangeListener(this)

    val cameraChangeListener = CameraChangeListener(0, this)
    val flingListener = FlingListener(this)
    val cameraIdleListener = CameraIdleListener(0, this)
    val pointClickListener = AnnotationClickListener(this, 0)
    val polygonClickListener = PolygonClickListener(this)
    val polylineClickListener = AnnotationClickListener(this, 1)

    /**
     * Returns the lazily created map of the first `mapView`.
     */
    private fun mapboxMap(): MapboxMap {
        return mapboxMapProvider
    }
}
