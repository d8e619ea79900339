/*
 * Data binding adapter for app:hint that turns a string resource id into text and sets it as the
 * layout's hint, doing nothing when the id is null.
 */
@file:JvmName("CustomTextInputLayoutKt")

package com.aldedex.speedpassplus.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("app:hint")
fun bindHintChange(customTextInputLayout: CustomTextInputLayout?, id: Int?) {
    id?.let { i ->
        val text = customTextInputLayout?.context?.let { ctx -> customTextInputLayout.let { ctx.getString(i) } }
        customTextInputLayout?.hint = text
    }
}
