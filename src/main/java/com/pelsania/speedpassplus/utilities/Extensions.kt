/*
 * View helpers that inflate a layout into a parent, toggle visibility, and load an SVG URL into an
 * ImageView as a PictureDrawable through Glide, with an optional spinner placeholder.
 */
package com.pelsania.speedpassplus.utilities

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.pelsania.speedpassplus.GlideApp
import com.pelsania.speedpassplus.R

/**
 * With attachToRoot false, the inflated root is returned and takes the parent's layout params, but
 * the caller must still add it.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View = LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun View.setVisible(visible: Boolean) {
    // False uses GONE, so the view also stops taking layout space.
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun ImageView.loadSVG(url: String?, showLoader: Boolean = true) {
    val spinnerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.anim_spinner)
    // Stopping before starting makes the spinner animate from its first frame when it is shown as
    // the placeholder.
    if (spinnerDrawable is Animatable) {
        val animatedDrawable = spinnerDrawable as Animatable
        animatedDrawable.stop()
        animatedDrawable.start()
    }

    // Both branches decode to PictureDrawable and add SvgSoftwareLayerSetter; only this branch
    // shows the spinner while loading.
    if (showLoader) {
        GlideApp.with(context)
                .`as`(PictureDrawable::class.java)
                .listener(SvgSoftwareLayerSetter())
                .placeholder(spinnerDrawable)
                .load(url)
                .into(this)
        return
    }

    GlideApp.with(context)
            .`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareLayerSetter())
            .load(url)
            .into(this)
}
