// Synthetic view accessors for layout activity_receipt_details, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.activity_receipt_details

import com.aldedex.speedpassplus.R

/**
 * This layout pulls in two included toolbars. If both carry R.id.toolbar, findViewById returns the
 * first match in its depth-first walk, so which toolbar comes back depends on tree order.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

/**
 * In a fragment, the first-match rule applies only within the fragment's own subtree, so the
 * result can differ from the activity variant when both trees contain a toolbar.
 */
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = view?.findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

/**
 * A dialog with this layout has its own tree, separate from the activity's. The toolbar found here
 * is therefore never the activity's, even though the id is the same.
 */
val android.app.Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

/**
 * In a class that has its own member named close, that member wins over this extension, because
 * Kotlin resolves members before extensions. The view is then reachable only with an explicit
 * receiver.
 */
val android.app.Activity.close: android.widget.ImageButton
    get() = findViewById<android.view.View>(R.id.close) as android.widget.ImageButton

val androidx.fragment.app.Fragment.close: android.widget.ImageButton
    get() = view?.findViewById<android.view.View>(R.id.close) as android.widget.ImageButton

/**
 * In a dialog, close names this extension unless the dialog subclass declares its own member
 * close, which would take precedence.
 */
val android.app.Dialog.close: android.widget.ImageButton
    get() = findViewById<android.view.View>(R.id.close) as android.widget.ImageButton

/**
 * textTitle is a separate id from toolbarTitle, so text written through one property never appears
 * in the view the other returns.
 */
val android.app.Activity.textTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.textTitle) as android.widget.TextView

val androidx.fragment.app.Fragment.textTitle: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.textTitle) as android.widget.TextView

val android.app.Dialog.textTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.textTitle) as android.widget.TextView

/**
 * This is the platform ScrollView, and NestedScrollView is not a subclass of it. A layout
 * switching to NestedScrollView under this id would make the cast throw.
 */
val android.app.Activity.receiptScrollView: android.widget.ScrollView
    get() = findViewById<android.view.View>(R.id.receiptScrollView) as android.widget.ScrollView

val androidx.fragment.app.Fragment.receiptScrollView: android.widget.ScrollView
    get() = view?.findViewById<android.view.View>(R.id.receiptScrollView) as android.widget.ScrollView

val android.app.Dialog.receiptScrollView: android.widget.ScrollView
    get() = findViewById<android.view.View>(R.id.receiptScrollView) as android.widget.ScrollView

/**
 * Typed as plain View, this cast never fails on class, and only a missing id throws. Callers
 * needing toolbar-specific members must cast the result again.
 */
val android.app.Activity.includeToolbar: android.view.View
    get() = findViewById<android.view.View>(R.id.includeToolbar) as android.view.View

/**
 * Reading includeToolbar from a fragment whose view lacks the include throws rather than returning
 * null, so presence cannot be probed through this property.
 */
val androidx.fragment.app.Fragment.includeToolbar: android.view.View
    get() = view?.findViewById<android.view.View>(R.id.includeToolbar) as android.view.View

val android.app.Dialog.includeToolbar: android.view.View
    get() = findViewById<android.view.View>(R.id.includeToolbar) as android.view.View

/**
 * An include's id replaces the included root's id. The root of this closable toolbar is therefore
 * found only as includeToolbarClosable, never under any id set inside its own layout file.
 */
val android.app.Activity.includeToolbarClosable: android.view.View
    get() = findViewById<android.view.View>(R.id.includeToolbarClosable) as android.view.View

val androidx.fragment.app.Fragment.includeToolbarClosable: android.view.View
    get() = view?.findViewById<android.view.View>(R.id.includeToolbarClosable) as android.view.View

val android.app.Dialog.includeToolbarClosable: android.view.View
    get() = findViewById<android.view.View>(R.id.includeToolbarClosable) as android.view.View

/**
 * If both included toolbars define toolbarTitle, this returns the first one in traversal order. To
 * reach the other, search from includeToolbar or includeToolbarClosable instead of the activity
 * root.
 */
val android.app.Activity.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val androidx.fragment.app.Fragment.toolbarTitle: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val android.app.Dialog.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

/**
 * Views set to GONE or INVISIBLE stay in the tree, so this read still succeeds while the car wash
 * views are hidden.
 */
val android.app.Activity.car_wash_title: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.car_wash_title) as android.widget.TextView

val androidx.fragment.app.Fragment.car_wash_title: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.car_wash_title) as android.widget.TextView

val android.app.Dialog.car_wash_title: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.car_wash_title) as android.widget.TextView

/**
 * The cast needs AppCompatImageView or a subclass. An ImageView inflated without AppCompat's view
 * substitution stays a plain ImageView and would throw here.
 */
val android.app.Activity.points_icon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.points_icon) as androidx.appcompat.widget.AppCompatImageView

val androidx.fragment.app.Fragment.points_icon: androidx.appcompat.widget.AppCompatImageView
    get() = view?.findViewById<android.view.View>(R.id.points_icon) as androidx.appcompat.widget.AppCompatImageView

val android.app.Dialog.points_icon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.points_icon) as androidx.appcompat.widget.AppCompatImageView

/**
 * points_icon and car_wash_icon share the AppCompatImageView type, so the compiler cannot catch
 * swapped uses and only the id tells them apart.
 */
val android.app.Activity.car_wash_icon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.car_wash_icon) as androidx.appcompat.widget.AppCompatImageView

val androidx.fragment.app.Fragment.car_wash_icon: androidx.appcompat.widget.AppCompatImageView
    get() = view?.findViewById<android.view.View>(R.id.car_wash_icon) as androidx.appcompat.widget.AppCompatImageView

val android.app.Dialog.car_wash_icon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.car_wash_icon) as androidx.appcompat.widget.AppCompatImageView

/**
 * icon_arrow and arrowIcon are distinct ids with different declared types, and each property finds
 * only its own view.
 */
val android.app.Activity.icon_arrow: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.icon_arrow) as androidx.appcompat.widget.AppCompatImageView

val androidx.fragment.app.Fragment.icon_arrow: androidx.appcompat.widget.AppCompatImageView
    get() = view?.findViewById<android.view.View>(R.id.icon_arrow) as androidx.appcompat.widget.AppCompatImageView

val android.app.Dialog.icon_arrow: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.icon_arrow) as androidx.appcompat.widget.AppCompatImageView

/**
 * arrowIcon is typed as ImageView, which AppCompatImageView extends, so it accepts a wider range
 * of classes than icon_arrow does.
 */
val android.app.Activity.arrowIcon: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.arrowIcon) as android.widget.ImageView

val androidx.fragment.app.Fragment.arrowIcon: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.arrowIcon) as android.widget.ImageView

val android.app.Dialog.arrowIcon: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.arrowIcon) as android.widget.ImageView

/**
 * Members and local variables win over extensions in Kotlin. A field or local named date in the
 * calling class hides this property, and the view then needs an explicit receiver.
 */
val android.app.Activity.date: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.date) as android.widget.TextView

val androidx.fragment.app.Fragment.date: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.date) as android.widget.TextView

val android.app.Dialog.date: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.date) as android.widget.TextView

/**
 * Reads return the same TextView while the hierarchy is attached, so text set through one read is
 * visible through the next.
 */
val android.app.Activity.transactionAmount: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.transactionAmount) as android.widget.TextView

val androidx.fragment.app.Fragment.transactionAmount: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.transactionAmount) as android.widget.TextView

val android.app.Dialog.transactionAmount: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.transactionAmount) as android.widget.TextView

val android.app.Activity.siteName: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.siteName) as android.widget.TextView

val androidx.fragment.app.Fragment.siteName: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.siteName) as android.widget.TextView

val android.app.Dialog.siteName: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.siteName) as android.widget.TextView

/**
 * pointsEarned and points_earned_tv are separate TextView ids, so writing the points value through
 * one leaves the other unchanged.
 */
val android.app.Activity.pointsEarned: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.pointsEarned) as android.widget.TextView

val androidx.fragment.app.Fragment.pointsEarned: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.pointsEarned) as android.widget.TextView

val android.app.Dialog.pointsEarned: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.pointsEarned) as android.widget.TextView

/**
 * car_wash_code, carWashCodeTv and carWashCodeValue are three ids with two declared types. The
 * first is a TextView and the others are AppCompatTextView, so an AppCompatTextView also passes
 * this cast, but a plain TextView would fail the other two.
 */
val android.app.Activity.car_wash_code: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.car_wash_code) as android.widget.TextView

val androidx.fragment.app.Fragment.car_wash_code: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.car_wash_code) as android.widget.TextView

val android.app.Dialog.car_wash_code: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.car_wash_code) as android.widget.TextView

/**
 * Like car_wash_code, this plain TextView id sits beside the AppCompatTextView ids carWashTypeTv
 * and carWashTypeValue, and each of the three is its own search.
 */
val android.app.Activity.car_wash_type: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.car_wash_type) as android.widget.TextView

val androidx.fragment.app.Fragment.car_wash_type: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.car_wash_type) as android.widget.TextView

val android.app.Dialog.car_wash_type: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.car_wash_type) as android.widget.TextView

/**
 * textConfirmationTotalValue requires AppCompatTextView. A MaterialTextView passes because it
 * extends AppCompatTextView, while a plain TextView fails.
 */
val android.app.Activity.textConfirmationTotalValue: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.textConfirmationTotalValue) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.textConfirmationTotalValue: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.textConfirmationTotalValue) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.textConfirmationTotalValue: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.textConfirmationTotalValue) as androidx.appcompat.widget.AppCompatTextView

/**
 * payment_type_value and payment_type are distinct ids of the same type. A swap between them
 * compiles and runs, showing the text in the other view.
 */
val android.app.Activity.payment_type_value: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.payment_type_value) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.payment_type_value: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.payment_type_value) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.payment_type_value: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.payment_type_value) as androidx.appcompat.widget.AppCompatTextView

/**
 * total_gallons_value is reached independently of total_gallons, so setting text on one never
 * changes what the other shows.
 */
val android.app.Activity.total_gallons_value: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.total_gallons_value) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.total_gallons_value: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.total_gallons_value) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.total_gallons_value: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.total_gallons_value) as androidx.appcompat.widget.AppCompatTextView

/**
 * carWashSection is cast to AppCompatTextView, not a container, so the result offers no child
 * views. Visibility set on it changes only that one text view.
 */
val android.app.Activity.carWashSection: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashSection) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.carWashSection: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.carWashSection) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.carWashSection: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashSection) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.carWashCodeTv: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashCodeTv) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.carWashCodeTv: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.carWashCodeTv) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.carWashCodeTv: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashCodeTv) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.carWashCodeValue: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashCodeValue) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.carWashCodeValue: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.carWashCodeValue) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.carWashCodeValue: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashCodeValue) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.carWashTypeTv: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashTypeTv) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.carWashTypeTv: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.carWashTypeTv) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.carWashTypeTv: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashTypeTv) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.carWashTypeValue: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashTypeValue) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.carWashTypeValue: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.carWashTypeValue) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.carWashTypeValue: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.carWashTypeValue) as androidx.appcompat.widget.AppCompatTextView

/**
 * receipt is a TextView id distinct from receipt_summary, receipt_layout and receiptScrollView.
 * The similar names share no lookup, and each read searches the whole tree.
 */
val android.app.Activity.receipt: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.receipt) as android.widget.TextView

val androidx.fragment.app.Fragment.receipt: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.receipt) as android.widget.TextView

val android.app.Dialog.receipt: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.receipt) as android.widget.TextView

val android.app.Activity.points_earned_tv: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.points_earned_tv) as android.widget.TextView

val androidx.fragment.app.Fragment.points_earned_tv: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.points_earned_tv) as android.widget.TextView

val android.app.Dialog.points_earned_tv: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.points_earned_tv) as android.widget.TextView

val android.app.Activity.textConfirmationTotal: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.textConfirmationTotal) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.textConfirmationTotal: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.textConfirmationTotal) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.textConfirmationTotal: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.textConfirmationTotal) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.payment_type: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.payment_type) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.payment_type: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.payment_type) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.payment_type: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.payment_type) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.total_gallons: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.total_gallons) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.total_gallons: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.total_gallons) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.total_gallons: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.total_gallons) as androidx.appcompat.widget.AppCompatTextView

/**
 * show_receipt is a TextView lookup like receipt. Attaching a click listener through it works
 * because listeners are View members, independent of the declared type.
 */
val android.app.Activity.show_receipt: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.show_receipt) as android.widget.TextView

val androidx.fragment.app.Fragment.show_receipt: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.show_receipt) as android.widget.TextView

val android.app.Dialog.show_receipt: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.show_receipt) as android.widget.TextView

/**
 * action is an ImageView here but an ImageButton in the activity_cstore and activity_faq packages.
 * An ImageButton under this id passes this cast because it extends ImageView, but its ImageButton
 * members need a further cast.
 */
val android.app.Activity.action: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.action) as android.widget.ImageView

val androidx.fragment.app.Fragment.action: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.action) as android.widget.ImageView

val android.app.Dialog.action: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.action) as android.widget.ImageView

/**
 * MaterialCardView extends CardView and thus FrameLayout, so the result can be used wherever a
 * FrameLayout or CardView is expected.
 */
val android.app.Activity.pointsDetails: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.pointsDetails) as com.google.android.material.card.MaterialCardView

val androidx.fragment.app.Fragment.pointsDetails: com.google.android.material.card.MaterialCardView
    get() = view?.findViewById<android.view.View>(R.id.pointsDetails) as com.google.android.material.card.MaterialCardView

val android.app.Dialog.pointsDetails: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.pointsDetails) as com.google.android.material.card.MaterialCardView

/**
 * carWashDetails and receipt_summary share the MaterialCardView type with pointsDetails, so only
 * the id decides which card is returned.
 */
val android.app.Activity.carWashDetails: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.carWashDetails) as com.google.android.material.card.MaterialCardView

val androidx.fragment.app.Fragment.carWashDetails: com.google.android.material.card.MaterialCardView
    get() = view?.findViewById<android.view.View>(R.id.carWashDetails) as com.google.android.material.card.MaterialCardView

val android.app.Dialog.carWashDetails: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.carWashDetails) as com.google.android.material.card.MaterialCardView

val android.app.Activity.receipt_summary: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.receipt_summary) as com.google.android.material.card.MaterialCardView

val androidx.fragment.app.Fragment.receipt_summary: com.google.android.material.card.MaterialCardView
    get() = view?.findViewById<android.view.View>(R.id.receipt_summary) as com.google.android.material.card.MaterialCardView

val android.app.Dialog.receipt_summary: com.google.android.material.card.MaterialCardView
    get() = findViewById<android.view.View>(R.id.receipt_summary) as com.google.android.material.card.MaterialCardView

/**
 * receipt_layout is a RelativeLayout. A ConstraintLayout or LinearLayout under this id would make
 * the cast throw, because they are unrelated ViewGroup subclasses.
 */
val android.app.Activity.receipt_layout: android.widget.RelativeLayout
    get() = findViewById<android.view.View>(R.id.receipt_layout) as android.widget.RelativeLayout

/**
 * If this RelativeLayout is the fragment's root view, findViewById matches the root itself, since
 * the search includes the view it starts from.
 */
val androidx.fragment.app.Fragment.receipt_layout: android.widget.RelativeLayout
    get() = view?.findViewById<android.view.View>(R.id.receipt_layout) as android.widget.RelativeLayout

val android.app.Dialog.receipt_layout: android.widget.RelativeLayout
    get() = findViewById<android.view.View>(R.id.receipt_layout) as android.widget.RelativeLayout

/**
 * Each visibility toggle through this property performs a full search, so code that flips it
 * repeatedly can keep one reference while the hierarchy lives.
 */
val android.app.Activity.progressBar: android.widget.ProgressBar
    get() = findViewById<android.view.View>(R.id.progressBar) as android.widget.ProgressBar

val androidx.fragment.app.Fragment.progressBar: android.widget.ProgressBar
    get() = view?.findViewById<android.view.View>(R.id.progressBar) as android.widget.ProgressBar

val android.app.Dialog.progressBar: android.widget.ProgressBar
    get() = findViewById<android.view.View>(R.id.progressBar) as android.widget.ProgressBar

val android.app.Activity.separator_1: android.view.View
    get() = findViewById<android.view.View>(R.id.separator_1) as android.view.View

/**
 * separator_1 is typed as plain View, so no class change in the layout breaks this read. Only
 * removing or renaming the id does.
 */
val androidx.fragment.app.Fragment.separator_1: android.view.View
    get() = view?.findViewById<android.view.View>(R.id.separator_1) as android.view.View

val android.app.Dialog.separator_1: android.view.View
    get() = findViewById<android.view.View>(R.id.separator_1) as android.view.View

/**
 * continueButton is typed as the platform Button. MaterialButton and AppCompatButton both extend
 * it, so either passes, but Material-specific members need a further cast.
 */
val android.app.Activity.continueButton: android.widget.Button
    get() = findViewById<android.view.View>(R.id.continueButton) as android.widget.Button

val androidx.fragment.app.Fragment.continueButton: android.widget.Button
    get() = view?.findViewById<android.view.View>(R.id.continueButton) as android.widget.Button

val android.app.Dialog.continueButton: android.widget.Button
    get() = findViewById<android.view.View>(R.id.continueButton) as android.widget.Button

/**
 * Barrier is a View subclass from ConstraintLayout, so findViewById returns it like any other
 * child. It draws nothing, and its position follows the views it references.
 */
val android.app.Activity.toolbarBarrier: androidx.constraintlayout.widget.Barrier
    get() = findViewById<android.view.View>(R.id.toolbarBarrier) as androidx.constraintlayout.widget.Barrier

/**
 * From a fragment, the Barrier is found only if its ConstraintLayout lies in the fragment's view.
 * Its referenced ids are resolved by that ConstraintLayout, not by this getter.
 */
val androidx.fragment.app.Fragment.toolbarBarrier: androidx.constraintlayout.widget.Barrier
    get() = view?.findViewById<android.view.View>(R.id.toolbarBarrier) as androidx.constraintlayout.widget.Barrier

val android.app.Dialog.toolbarBarrier: androidx.constraintlayout.widget.Barrier
    get() = findViewById<android.view.View>(R.id.toolbarBarrier) as androidx.constraintlayout.widget.Barrier

