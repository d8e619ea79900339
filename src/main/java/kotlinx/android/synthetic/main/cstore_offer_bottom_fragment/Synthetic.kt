// Synthetic view accessors for layout cstore_offer_bottom_fragment, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.cstore_offer_bottom_fragment

import com.aldedex.speedpassplus.R

/**
 * This title has the same name and the same R.id.title as the property in the
 * bottom_sheet_click_to_pay_info package. Star-importing both packages makes the name ambiguous,
 * so import only the one for the layout being shown. Either way the same id is searched.
 */
val android.app.Activity.title: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.title) as android.widget.TextView

/**
 * Uses the fragment's root view, so it finds only views inside this fragment's own layout, not
 * views owned by the hosting activity. When that root is absent, the cast of null throws.
 */
val androidx.fragment.app.Fragment.title: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.title) as android.widget.TextView

val android.app.Dialog.title: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.title) as android.widget.TextView

/**
 * Every read repeats the search from the top of the window, so the cost grows with the depth of
 * the hierarchy. Hoist the value into a local for loops or repeated bindings.
 */
val android.app.Activity.promoCardTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardTitle) as android.widget.TextView

val androidx.fragment.app.Fragment.promoCardTitle: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.promoCardTitle) as android.widget.TextView

val android.app.Dialog.promoCardTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardTitle) as android.widget.TextView

/**
 * The result type is non-null, so code that must test whether the layout holds this view cannot
 * use the property. It has to call findViewById directly and check for null.
 */
val android.app.Activity.emptyPromoImageView: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.emptyPromoImageView) as android.widget.ImageView

val androidx.fragment.app.Fragment.emptyPromoImageView: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.emptyPromoImageView) as android.widget.ImageView

val android.app.Dialog.emptyPromoImageView: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.emptyPromoImageView) as android.widget.ImageView

/**
 * The cast is to ImageView. If a layout change turns promoCardImage into another widget type,
 * every read throws ClassCastException at runtime, not at compile time.
 */
val android.app.Activity.promoCardImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.promoCardImage) as android.widget.ImageView

val androidx.fragment.app.Fragment.promoCardImage: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.promoCardImage) as android.widget.ImageView

val android.app.Dialog.promoCardImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.promoCardImage) as android.widget.ImageView

/**
 * viewMoreOffers is typed TextView, so a Button, which subclasses TextView, would also pass the
 * cast. Any widget outside the TextView family makes the read throw.
 */
val android.app.Activity.viewMoreOffers: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.viewMoreOffers) as android.widget.TextView

val androidx.fragment.app.Fragment.viewMoreOffers: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.viewMoreOffers) as android.widget.TextView

val android.app.Dialog.viewMoreOffers: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.viewMoreOffers) as android.widget.TextView

val android.app.Activity.emptyPromoDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.emptyPromoDescription) as android.widget.TextView

val androidx.fragment.app.Fragment.emptyPromoDescription: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.emptyPromoDescription) as android.widget.TextView

val android.app.Dialog.emptyPromoDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.emptyPromoDescription) as android.widget.TextView

/**
 * placeholder1 and placeHolder2 differ in capitalization because the property names copy the ids
 * exactly. Renaming either id in the layout requires renaming the matching accessor and its R.id
 * reference here.
 */
val android.app.Activity.placeholder1: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.placeholder1) as android.widget.TextView

val androidx.fragment.app.Fragment.placeholder1: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.placeholder1) as android.widget.TextView

val android.app.Dialog.placeholder1: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.placeholder1) as android.widget.TextView

val android.app.Activity.placeHolder2: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.placeHolder2) as android.widget.TextView

val androidx.fragment.app.Fragment.placeHolder2: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.placeHolder2) as android.widget.TextView

val android.app.Dialog.placeHolder2: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.placeHolder2) as android.widget.TextView

val android.app.Activity.promoCardDescription1: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardDescription1) as android.widget.TextView

val androidx.fragment.app.Fragment.promoCardDescription1: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.promoCardDescription1) as android.widget.TextView

val android.app.Dialog.promoCardDescription1: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardDescription1) as android.widget.TextView

val android.app.Activity.promoCardDescription2: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardDescription2) as android.widget.TextView

val androidx.fragment.app.Fragment.promoCardDescription2: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.promoCardDescription2) as android.widget.TextView

val android.app.Dialog.promoCardDescription2: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardDescription2) as android.widget.TextView

val android.app.Activity.promoCardSmallDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardSmallDescription) as android.widget.TextView

val androidx.fragment.app.Fragment.promoCardSmallDescription: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.promoCardSmallDescription) as android.widget.TextView

val android.app.Dialog.promoCardSmallDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardSmallDescription) as android.widget.TextView

/**
 * Returns the androidx.viewpager ViewPager class. The cast fails if the layout puts ViewPager2 or
 * any other pager under this id.
 */
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

val androidx.fragment.app.Fragment.viewPager: androidx.viewpager.widget.ViewPager
    get() = view?.findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

val android.app.Dialog.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

/**
 * The cast checks for the Material card class. A plain androidx CardView under this id would not
 * satisfy it, even though MaterialCardView extends CardView.
 */
val android.app.Activity.emptyPromoCardView: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.emptyPromoCardView) as com.google.android.material.card.MaterialCardView

val androidx.fragment.app.Fragment.emptyPromoCardView: com.google.android.material.card.MaterialCardView
    get() = view?.findViewById<android.view.View>(R.id.emptyPromoCardView) as com.google.android.material.card.MaterialCardView

val android.app.Dialog.emptyPromoCardView: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.emptyPromoCardView) as com.google.android.material.card.MaterialCardView

/**
 * container is a common id. In an activity that hosts several layouts, findViewById returns the
 * first view with this id found in the window, which may not belong to this layout.
 */
val android.app.Activity.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.container) as androidx.constraintlayout.widget.ConstraintLayout

val androidx.fragment.app.Fragment.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = view?.findViewById<android.view.View>(R.id.container) as androidx.constraintlayout.widget.ConstraintLayout

val android.app.Dialog.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.container) as androidx.constraintlayout.widget.ConstraintLayout

/**
 * ShimmerFrameLayout comes from the com.facebook.shimmer library, so this accessor compiles only
 * while that dependency is on the classpath.
 */
val android.app.Activity.shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<android.view.View>(R.id.shimmerLayout) as com.facebook.shimmer.ShimmerFrameLayout

val androidx.fragment.app.Fragment.shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout
    get() = view?.findViewById<android.view.View>(R.id.shimmerLayout) as com.facebook.shimmer.ShimmerFrameLayout

val android.app.Dialog.shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<android.view.View>(R.id.shimmerLayout) as com.facebook.shimmer.ShimmerFrameLayout

val android.app.Activity.cardsContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.cardsContainer) as androidx.constraintlayout.widget.ConstraintLayout

val androidx.fragment.app.Fragment.cardsContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = view?.findViewById<android.view.View>(R.id.cardsContainer) as androidx.constraintlayout.widget.ConstraintLayout

val android.app.Dialog.cardsContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.cardsContainer) as androidx.constraintlayout.widget.ConstraintLayout

/**
 * cardView and cardView1 are separate MaterialCardView lookups. Because each read queries again, a
 * view replaced at runtime under the same id is picked up on the next read.
 */
val android.app.Activity.cardView: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.cardView) as com.google.android.material.card.MaterialCardView

val androidx.fragment.app.Fragment.cardView: com.google.android.material.card.MaterialCardView
    get() = view?.findViewById<android.view.View>(R.id.cardView) as com.google.android.material.card.MaterialCardView

/**
 * The dialog variant searches the dialog's own window, not the activity's. It finds views only
 * when this layout was set as the dialog's content.
 */
val android.app.Dialog.cardView: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.cardView) as com.google.android.material.card.MaterialCardView

val android.app.Activity.cardView1: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.cardView1) as com.google.android.material.card.MaterialCardView

val androidx.fragment.app.Fragment.cardView1: com.google.android.material.card.MaterialCardView
    get() = view?.findViewById<android.view.View>(R.id.cardView1) as com.google.android.material.card.MaterialCardView

val android.app.Dialog.cardView1: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.cardView1) as com.google.android.material.card.MaterialCardView

/**
 * Typed as plain View, so any widget class under separator passes the cast; only its absence makes
 * the read throw.
 */
val android.app.Activity.separator: android.view.View
    get() = findViewById<android.view.View>(R.id.separator) as android.view.View

val androidx.fragment.app.Fragment.separator: android.view.View
    get() = view?.findViewById<android.view.View>(R.id.separator) as android.view.View

val android.app.Dialog.separator: android.view.View
    get() = findViewById<android.view.View>(R.id.separator) as android.view.View

