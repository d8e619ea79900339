package com.aldedex.speedpassplus.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.aldedex.speedpassplus.R
import com.google.android.material.textfield.TextInputLayout

/**
 * This method gets a drawable id as an input and sets it to the imageview
 * @param imageView Instance of imageview
 * @param drawable An integer representing drawable id
 */
@BindingAdapter("app:srcVector")
fun setSrcVector(imageView: ImageView, drawable: Int) {
    imageView.setImageResource(drawable)
}

/**
 * This method gets a drawable id as an input and sets it to the imageview
 * @param imageView Instance of imageview
 * @param drawable An integer representing drawable id
 */
@BindingAdapter("android:src")
fun setSrc(imageView: ImageView, drawable: Int?) {
    drawable?.let {
        imageView.setImageResource(it)
    }
}

@BindingAdapter("app:formattedText")
fun setTextWithParams(textView: TextView, args: Pair<Int, Array<Any>>) {
    // Pair.first is the string resource id and second fills its format arguments in order.
    textView.text =
        textView.context.getString(args.first, *args.second)
}

@BindingAdapter("app:nullableText")
fun setText(textView: TextView, strRes: Int?) {
    // A null resource hides the view, and a non-null one sets the text and shows the view again.
    strRes?.let {
        textView.setText(strRes)
        textView.visibility = View.VISIBLE
    } ?: kotlin.run { textView.visibility = View.GONE }
}

/**
 * This method gets a visibility as an input and sets it to the view
 * @param view Instance of view
 * @param isVisible An visibility status (true or false)
 */
@BindingAdapter("app:visibility")
fun setText(view: View, isVisible: Boolean) {
    view.setVisible(isVisible)
}

/**
 * This is a binding adapter for the edittext. Helps us to allow only alphabets in edittext.
 * Provide "app:lettersOnly=true" in your edittext layout to allow only letters and only alphabets.
 */
@BindingAdapter(value = ["app:lettersOnly"])
fun setLettersOnly(editText: EditText, isLettersOnly: Boolean) {
    // With false no watcher is added; a watcher added before is not removed.
    if (isLettersOnly) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val result = s.toString()
                val onlyLetters = result.getLettersOnly()
                // Only text that changes is set again; setText fires afterTextChanged once more,
                // and this check stops that loop.
                if (result != onlyLetters) {
                    // Setting the text moves the cursor back to the start of the field.
                    editText.setText(onlyLetters)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}

/**
 * This is a binding adapter for the textInputLayout. Helps us to display error in textInputLayout.
 * Provide any string or string resource as input for adding error.
 * Provide anything else in your binding attribute to clear the error.
 */
@BindingAdapter(value = ["error"])
fun setError(editText: TextInputLayout, strOrResId: Any?) {
    // An Int is read as a string resource id; a String is shown as it is; anything else, null
    // included, clears the error.
    if(strOrResId is Int){
        editText.error = editText.context.getString(strOrResId)
    }else {
        editText.error = strOrResId as? String
    }
}

@BindingAdapter(value = ["passwordToggleEnabled"])
fun setEnabling(editText: TextInputLayout, enabled: Boolean) {
    editText.isPasswordVisibilityToggleEnabled = enabled
}

/**
 * Loads the image from url, showing a placeholder while loading and an error drawable on failure.
 */
@BindingAdapter("app:imageURL")
fun setImage(view: ImageView, url: String) {
    // The view and the request share a lifecycle, so Glide cancels the load when the view's
    // context goes away.
    Glide.with(view)
        .load(url)
        .placeholder(R.drawable.ic_gradient_placeholder_fixed_size)
        .error(R.drawable.image_missing)
        .into(view)
}

/**
 * Loads the image from url, showing a placeholder while loading and an error drawable on failure.
 */
@BindingAdapter("app:adaptiveImage")
fun setAdaptiveImage(view: ImageView, url: String) {
    Glide.with(view)
        .load(url)
        .placeholder(R.drawable.ic_gradient_placeholder)
        .error(R.drawable.ic_image_missing)
        .into(view)
}

/**
 * Loads the image from url, showing a placeholder while loading and an error drawable on failure.
 */
@BindingAdapter("app:largeAdaptiveImage")
fun setlargeAdaptiveImage(view: ImageView, url: String) {
    Glide.with(view)
        .load(url)
        .placeholder(R.drawable.ic_gradient_placeholder)
        .error(R.drawable.ic_large_image_missing)
        .into(view)
}

@BindingAdapter("app:background")
fun setBackgroundColor(view: ConstraintLayout, @ColorRes colorResourceId: Int ) {
    // Zero means no color was given, so the background is left as it is.
    if (colorResourceId != 0) {
        view.setBackgroundColor( view.context.resources.getColor(colorResourceId))
    }
}

@BindingAdapter("app:textColor")
fun setTextColor(view: TextView, @ColorRes colorResourceId: Int ) {
    // Zero means no color was given, so the text color is left as it is.
    if (colorResourceId != 0) {
        view.setTextColor( view.context.resources.getColor(colorResourceId))
    }
}

@BindingAdapter("app:isBold")
fun setBold(textView: TextView,  bold: Boolean ) {
    if(bold) {
        // This form of setTextAppearance takes a Context and is deprecated from API 23.
        textView.setTextAppearance(textView.context, R.style.TextAppearance_Exxon_Body2DarkBold)
    } else {
            textView.setTextAppearance(textView.context, R.style.TextAppearance_Exxon_Body2LeftDark)
        }

}

/**
 * If the parent is a MotionLayout, sets the view to VISIBLE or GONE (and alpha to 1 or 0)
 * in every constraint set of that MotionLayout; otherwise does nothing.
 */
@BindingAdapter("app:motionVisibility")
fun goneUnlessOnMotionLayout(view: View, visible: Boolean) {
    // Inside a MotionLayout the constraint sets override visibility set on the view, so every set
    // must be changed.
    if (view.parent is androidx.constraintlayout.motion.widget.MotionLayout) {
        val parent = view.parent as MotionLayout
        val visibility = if (visible) View.VISIBLE else View.GONE
        val visibilityFinal = if (visible) 1f else 0f
        // Only the stored sets change; the layout on screen is not rebuilt here.
        parent.constraintSetIds.forEach {
            parent.getConstraintSet(it)?.setVisibility(view.id, visibility)
            parent.getConstraintSet(it)?.setAlpha(view.id, visibilityFinal)
        }
    }
}
