// Synthetic view accessors for layout activity_pay_for_fuel, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.activity_pay_for_fuel

import com.aldedex.speedpassplus.R

/**
 * primaryToolbar is the AppBarLayout id in this layout, whereas activity_cstore and activity_faq
 * use secondary_toolbar, so code shared between those screens cannot reach the bar under one name.
 */
val android.app.Activity.primaryToolbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<android.view.View>(R.id.primaryToolbar) as com.google.android.material.appbar.AppBarLayout

val androidx.fragment.app.Fragment.primaryToolbar: com.google.android.material.appbar.AppBarLayout
    get() = view?.findViewById<android.view.View>(R.id.primaryToolbar) as com.google.android.material.appbar.AppBarLayout

val android.app.Dialog.primaryToolbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<android.view.View>(R.id.primaryToolbar) as com.google.android.material.appbar.AppBarLayout

/**
 * toolbar is looked up separately from primaryToolbar. Even if it sits inside that bar, this
 * search starts from the activity's root, not from the AppBarLayout.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = view?.findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

val android.app.Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

/**
 * premiumIcon is typed as ImageView, so ImageButton or AppCompatImageView instances under this id
 * pass the cast.
 */
val android.app.Activity.premiumIcon: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.premiumIcon) as android.widget.ImageView

val androidx.fragment.app.Fragment.premiumIcon: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.premiumIcon) as android.widget.ImageView

val android.app.Dialog.premiumIcon: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.premiumIcon) as android.widget.ImageView

/**
 * Setting text through toolbarPts triggers a whole-tree search every time, which adds up if the
 * value is updated often.
 */
val android.app.Activity.toolbarPts: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarPts) as android.widget.TextView

val androidx.fragment.app.Fragment.toolbarPts: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.toolbarPts) as android.widget.TextView

val android.app.Dialog.toolbarPts: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarPts) as android.widget.TextView

/**
 * NestedScrollView extends FrameLayout, not the platform ScrollView. It therefore cannot be handed
 * to code expecting the ScrollView type used for receiptScrollView in activity_receipt_details.
 */
val android.app.Activity.stationDetailsScrollView: androidx.core.widget.NestedScrollView
    get() = findViewById<android.view.View>(R.id.stationDetailsScrollView) as androidx.core.widget.NestedScrollView

/**
 * Scroll position and children belong to the returned view, and reading the property again returns
 * the same instance while the hierarchy stays attached.
 */
val androidx.fragment.app.Fragment.stationDetailsScrollView: androidx.core.widget.NestedScrollView
    get() = view?.findViewById<android.view.View>(R.id.stationDetailsScrollView) as androidx.core.widget.NestedScrollView

val android.app.Dialog.stationDetailsScrollView: androidx.core.widget.NestedScrollView
    get() = findViewById<android.view.View>(R.id.stationDetailsScrollView) as androidx.core.widget.NestedScrollView

/**
 * The cast accepts any FrameLayout subclass, including NestedScrollView and MaterialCardView, so
 * the declared type guarantees only FrameLayout members.
 */
val android.app.Activity.container: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.container) as android.widget.FrameLayout

val androidx.fragment.app.Fragment.container: android.widget.FrameLayout
    get() = view?.findViewById<android.view.View>(R.id.container) as android.widget.FrameLayout

val android.app.Dialog.container: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.container) as android.widget.FrameLayout

/**
 * This returns the container view itself. A fragment it hosts is reached through a
 * FragmentManager, not through this property.
 */
val android.app.Activity.promotionFragment: androidx.fragment.app.FragmentContainerView
    get() = findViewById<android.view.View>(R.id.promotionFragment) as androidx.fragment.app.FragmentContainerView

/**
 * From inside a fragment, this finds a FragmentContainerView only if it lies in that fragment's
 * own view, as for a nested host. The parent activity's container is not searched.
 */
val androidx.fragment.app.Fragment.promotionFragment: androidx.fragment.app.FragmentContainerView
    get() = view?.findViewById<android.view.View>(R.id.promotionFragment) as androidx.fragment.app.FragmentContainerView

val android.app.Dialog.promotionFragment: androidx.fragment.app.FragmentContainerView
    get() = findViewById<android.view.View>(R.id.promotionFragment) as androidx.fragment.app.FragmentContainerView

/**
 * pay_for_fuel_btn and bsPrimaryButton are both MaterialButton ids. Each property searches from
 * the root on its own, so reading both costs two full searches.
 */
val android.app.Activity.pay_for_fuel_btn: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.pay_for_fuel_btn) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.pay_for_fuel_btn: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.pay_for_fuel_btn) as com.google.android.material.button.MaterialButton

val android.app.Dialog.pay_for_fuel_btn: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.pay_for_fuel_btn) as com.google.android.material.button.MaterialButton

val android.app.Activity.bsPrimaryButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.bsPrimaryButton) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.bsPrimaryButton: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.bsPrimaryButton) as com.google.android.material.button.MaterialButton

val android.app.Dialog.bsPrimaryButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.bsPrimaryButton) as com.google.android.material.button.MaterialButton

/**
 * An id on an include tag replaces the id of the included layout's root, so include_menu finds
 * that root. The root must be a ConstraintLayout for this cast to pass.
 */
val android.app.Activity.include_menu: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.include_menu) as androidx.constraintlayout.widget.ConstraintLayout

val androidx.fragment.app.Fragment.include_menu: androidx.constraintlayout.widget.ConstraintLayout
    get() = view?.findViewById<android.view.View>(R.id.include_menu) as androidx.constraintlayout.widget.ConstraintLayout

/**
 * In a Dialog the include id is matched the same way. The included root's original id, if it had
 * one, no longer exists in the tree.
 */
val android.app.Dialog.include_menu: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.include_menu) as androidx.constraintlayout.widget.ConstraintLayout

/**
 * fab_menu and its items are separate lookups from the activity root. Reaching the four item
 * buttons costs four tree searches, not one search under fab_menu.
 */
val android.app.Activity.fab_menu: com.pelsania.exxonfab.FloatingActionMenu
    get() = findViewById<android.view.View>(R.id.fab_menu) as com.pelsania.exxonfab.FloatingActionMenu

val androidx.fragment.app.Fragment.fab_menu: com.pelsania.exxonfab.FloatingActionMenu
    get() = view?.findViewById<android.view.View>(R.id.fab_menu) as com.pelsania.exxonfab.FloatingActionMenu

val android.app.Dialog.fab_menu: com.pelsania.exxonfab.FloatingActionMenu
    get() = findViewById<android.view.View>(R.id.fab_menu) as com.pelsania.exxonfab.FloatingActionMenu

/**
 * The item buttons share one type, so only the ids tell them apart. Swapping two ids in the layout
 * would swap which button each property returns without any type error.
 */
val android.app.Activity.fab_account: com.pelsania.exxonfab.ExxonFAB
    get() = findViewById<android.view.View>(R.id.fab_account) as com.pelsania.exxonfab.ExxonFAB

val androidx.fragment.app.Fragment.fab_account: com.pelsania.exxonfab.ExxonFAB
    get() = view?.findViewById<android.view.View>(R.id.fab_account) as com.pelsania.exxonfab.ExxonFAB

val android.app.Dialog.fab_account: com.pelsania.exxonfab.ExxonFAB
    get() = findViewById<android.view.View>(R.id.fab_account) as com.pelsania.exxonfab.ExxonFAB

val android.app.Activity.fab_pay_now: com.pelsania.exxonfab.ExxonFAB
    get() = findViewById<android.view.View>(R.id.fab_pay_now) as com.pelsania.exxonfab.ExxonFAB

val androidx.fragment.app.Fragment.fab_pay_now: com.pelsania.exxonfab.ExxonFAB
    get() = view?.findViewById<android.view.View>(R.id.fab_pay_now) as com.pelsania.exxonfab.ExxonFAB

val android.app.Dialog.fab_pay_now: com.pelsania.exxonfab.ExxonFAB
    get() = findViewById<android.view.View>(R.id.fab_pay_now) as com.pelsania.exxonfab.ExxonFAB

val android.app.Activity.fab_rewards_center: com.pelsania.exxonfab.ExxonFAB
    get() = findViewById<android.view.View>(R.id.fab_rewards_center) as com.pelsania.exxonfab.ExxonFAB

val androidx.fragment.app.Fragment.fab_rewards_center: com.pelsania.exxonfab.ExxonFAB
    get() = view?.findViewById<android.view.View>(R.id.fab_rewards_center) as com.pelsania.exxonfab.ExxonFAB

val android.app.Dialog.fab_rewards_center: com.pelsania.exxonfab.ExxonFAB
    get() = findViewById<android.view.View>(R.id.fab_rewards_center) as com.pelsania.exxonfab.ExxonFAB

/**
 * Code that gathers the item buttons by the fab_ name prefix misses this one, although it is
 * resolved and typed exactly like the others.
 */
val android.app.Activity.station_finder: com.pelsania.exxonfab.ExxonFAB
    get() = findViewById<android.view.View>(R.id.station_finder) as com.pelsania.exxonfab.ExxonFAB

val androidx.fragment.app.Fragment.station_finder: com.pelsania.exxonfab.ExxonFAB
    get() = view?.findViewById<android.view.View>(R.id.station_finder) as com.pelsania.exxonfab.ExxonFAB

val android.app.Dialog.station_finder: com.pelsania.exxonfab.ExxonFAB
    get() = findViewById<android.view.View>(R.id.station_finder) as com.pelsania.exxonfab.ExxonFAB

