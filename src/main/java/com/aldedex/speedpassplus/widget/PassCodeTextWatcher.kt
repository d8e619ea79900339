/*
 * Masks a passcode as it is typed and, once four characters are present, reports them to a
 * StepCompletedListener with a step chosen by the action string. For "pass_turn_on" it alternates
 * first entry and confirmation through the shared companion currentStep; the other actions report
 * a fixed or inherited step. After each full entry the field and mask are cleared so the next
 * entry starts fresh.
 */
package com.aldedex.speedpassplus.widget

import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.widget.EditText
import android.widget.TextView

class PassCodeTextWatcher(
    var textView: TextView, var editText: EditText,
    var stepCompletedListener: StepCompletedListener,
    var action: String
) : TextWatcher {
    
    companion object {
        /**
         * Companion state is shared by every instance and outlives any one screen. It starts at
         * FIRST_STEP when the class loads and whenever a "pass_turn_on" watcher is created.
         */
        var currentStep: Int = StepCompletedListener.FIRST_STEP
    }

    init {
        if (action == "pass_turn_on") currentStep = StepCompletedListener.FIRST_STEP
    }
    
    val dot = "\u25cf"
    val dash = "\u2014"
    var passCode: String = ""
    
    override fun afterTextChanged(s: Editable?) {
        updateTextView(s.toString())
        // Clearing the EditText re-enters this watcher with empty text, which resets passCode to
        // "" and redraws four dashes.
        if (passCode.length == 4) {
            updateTextView("")
            editText.text = SpannableStringBuilder("")
        }
    }
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        passCode = s.toString()
        if (passCode.length == 4) {
            when(action){
                "pass_turn_on" ->{
                    if(currentStep == StepCompletedListener.FIRST_STEP) {
                        stepCompletedListener.onStepCompleted(
                            StepCompletedListener.FIRST_STEP, passCode, action)
                        currentStep = StepCompletedListener.CONFIRMATION_STEP
                    } else {
                        // Any step other than FIRST_STEP counts as confirmation; currentStep then
                        // returns to FIRST_STEP, so a third entry starts a new pair.
                        stepCompletedListener.onStepCompleted(
                            StepCompletedListener.CONFIRMATION_STEP,
                            passCode,
                            action
                        )
                            currentStep = StepCompletedListener.FIRST_STEP
                    }
                }
                "pass_turn_off" ->{
                    stepCompletedListener.onStepCompleted(StepCompletedListener.FIRST_STEP, passCode, action)
                }

                "pass_check" ->{
                    // Passes currentStep as last left by a "pass_turn_on" watcher or class
                    // loading; neither this branch nor "pass_change" changes it.
                    stepCompletedListener.onStepCompleted(currentStep,passCode, action)
                }

                "pass_change" ->{
                    stepCompletedListener.onStepCompleted(currentStep,passCode, action)
                }
            }
        }
    }
    
    
    fun updateTextView(text: String) {
        var maskedText = ""
        var dotCtr = 0
    
        // Example: "12" gives two dots, then the second loop pads with dashes to four characters,
        // yielding ●●——; input longer than four leaves the dash loop empty.
        for (i in 1..text.length){
            maskedText += dot
            dotCtr ++
        }
    
        for (i in maskedText.length .. 3){
            maskedText += dash
        }
    
        val span = SpannableString(maskedText)
        // The span covers only the dot prefix, 0 to dotCtr, at scale 1.
        span.setSpan(
            RelativeSizeSpan(1f), 0, dotCtr,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = span
    
    }
    
    interface StepCompletedListener{
        
        companion object{
            val FIRST_STEP = 0
            val CONFIRMATION_STEP = 1
        }
        
        public fun onStepCompleted(step: Int, pinValue: String, action: String?);
    }
}
