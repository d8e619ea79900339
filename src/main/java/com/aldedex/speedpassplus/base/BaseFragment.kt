package com.aldedex.speedpassplus.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.SpeedPassPlusApplication
import com.aldedex.speedpassplus.injection.application.ApplicationComponent
import com.aldedex.speedpassplus.injection.presentation.PresentationComponent
import com.aldedex.speedpassplus.injection.presentation.PresentationModule
import com.aldedex.speedpassplus.util.ConnectivityUtil
import com.aldedex.speedpassplus.util.getViews

/**
 * base fragment extended by the fragments in the project
 */
abstract class BaseFragment : Fragment() {

    /**
     * layout of the fragment
     * @return layout id
     */
    @LayoutRes
    abstract fun getViewId(): Int

    /**
     * Property view of [getViewId], for the subclasses that read it as a property.
     */
    val viewId: Int
        @JvmName("viewIdProperty") get() = getViewId()

    /**
     * checks whether the component was injected or not to prevent it to be used more than once
     */
    private var mIsInjectorUsed = false

    /**
     * Holds only the most recent caller's callback, so a second checkPermission call before the
     * first result arrives replaces the first callback, which is then never invoked.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null
    private val PERMISSIONS_REQUEST_CODE = 42

    /**
     * Throws ClassCastException if the host activity is not a BaseActivity, and fails when the
     * fragment is detached and activity is null.
     */
    val baseActivity: BaseActivity
        @JvmName("baseActivityProperty") get() = activity as BaseActivity

    fun getBaseActivity(): BaseActivity = baseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(viewId, container, false)
        onViewInflated(inflater, view)
        // Runs after onViewInflated so that any RecyclerViews added there are also covered.
        disableRecyclerViewSplitMotionEvent(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart so the title is set again each time the fragment becomes visible; a
        // null title leaves the activity's current title unchanged.
        getToolbarTitle()?.let {
            baseActivity.setSecondaryTitle(it)
        }
    }

    /**
     * sub-classes can override this method to initialize views, but not override onCreateView
     * @param inflater to initialize views, if required
     * @param view created view
     */
    protected open fun onViewInflated(inflater: LayoutInflater, view: View) {}

    protected open fun getToolbarTitle(): String? = null

    //this will disable split-motion events on recyclerViews found anywhere under the given root view
    private fun disableRecyclerViewSplitMotionEvent(currentRoot: View){
        // A RecyclerView's children are not visited, so nested RecyclerViews inside one keep their
        // own setting.
        if(currentRoot is RecyclerView){
            currentRoot.isMotionEventSplittingEnabled = false
        }
        else if (currentRoot is ViewGroup){
            for(view in currentRoot.getViews()){
                disableRecyclerViewSplitMotionEvent(view)
            }
        }
    }

    //checks for internet connectivity
    fun hasInternetConnection() : Boolean{
        return ConnectivityUtil.hasInternetConnection(activity!!)
    }

    fun checkPermission(permission : String, callback : (Boolean) -> Unit){
        if(hasPermission(permission)) callback(true) else{
            permissionCallback = callback
            // Fine location is requested together with coarse, so a single dialog covers both.
            if(permission == Manifest.permission.ACCESS_FINE_LOCATION)
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSIONS_REQUEST_CODE)
            else
                requestPermissions(arrayOf(permission), PERMISSIONS_REQUEST_CODE)
        }
    }

    protected fun hasPermission(permission: String): Boolean {
        // Returns false when the fragment has no activity, because a null result never equals
        // PERMISSION_GRANTED.
        return activity?.let { ContextCompat.checkSelfPermission(it, permission) } == PackageManager.PERMISSION_GRANTED
    }

    private fun toast(toast : String, duration : Int = Toast.LENGTH_SHORT) = activity?.let{ Toast.makeText(it, toast, duration).show()}

    protected fun toastDebug(toast: String) {
    }

    protected fun toastLong(toast: String) = toast(toast, Toast.LENGTH_LONG)

    /**
     * a getter for presentation component it can be injected only once. if this method is called more than once - crash
     * @return presentation component to inject the presentation
     */
    protected val presentationComponent: PresentationComponent
        @JvmName("presentationComponentProperty") get() = getPresentationComponent()

    /**
     * The same injector as [presentationComponent], for the subclasses that call it as a function.
     */
    protected fun getPresentationComponent(): PresentationComponent {
        // The getter has side effects, so reading it a second time on the same instance
        // throws.
        if (mIsInjectorUsed) {
            throw RuntimeException("there is no need to use injector more than once")
        }
        mIsInjectorUsed = true
        // Throws NullPointerException if the application has no component yet.
        return applicationComponent?.newPresentationComponent(PresentationModule(baseActivity))!!
    }

    /**
     * gets application component from the application
     * @return application component
     */
    private val applicationComponent: ApplicationComponent?
        get() = (baseActivity.application as SpeedPassPlusApplication).getApplicationComponent()


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CODE){
            // Only the first result is checked; for the location pair this is fine location, so
            // granting only coarse reports false.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback?.invoke(true)
            } else {
                permissionCallback?.invoke(false)
            }
        }
    }

    fun isGPSEnabled() : Boolean{
        // Throws when the fragment is not attached to a context.
        val locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
