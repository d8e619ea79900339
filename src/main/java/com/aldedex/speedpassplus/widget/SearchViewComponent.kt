/*
 * Wraps a search EditText and a reset button, configured from XML hint and text attributes. The
 * component is its own text watcher and editor-action listener: edits toggle the reset button's
 * visibility, any editor action submits the current text, and the reset button clears the field
 * and reports a dismissal. Callbacks go to a single OnSearchListener set through
 * setOnSearchListener, which stays null until then.
 */
package com.aldedex.speedpassplus.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.aldedex.speedpassplus.R

class SearchViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher, TextView.OnEditorActionListener {
    
    private var mOnSearchListener : OnSearchListener? = null
    
    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.SearchViewComponent, defStyleAttr, 0)
        val hint = attributes.getString(R.styleable.SearchViewComponent_searchHint)
        val text = attributes.getString(R.styleable.SearchViewComponent_searchText)
        attributes.recycle()
    
        LayoutInflater.from(context)
            .inflate(
                R.layout.item_search_view,
                this, true
            )
        
        findViewById<EditText>(R.id.searchEditText).apply {
            setHint(hint)
            // The initial text is set before the watcher is attached below, so it does not change
            // the reset button's visibility.
            setText(text)
        }
        
        findViewById<AppCompatImageButton>(R.id.resetSearchIcon).apply {
            setOnClickListener{
                this@SearchViewComponent.findViewById<EditText>(R.id.searchEditText).apply {
                    setText("")
                }
            
                // Clearing the text first fires onTextChanged, hiding the reset button, before the
                // dismissal is reported.
                mOnSearchListener?.onSearchDismissed()
            }
        }
    
        findViewById<EditText>(R.id.searchEditText).apply {
            addTextChangedListener(this@SearchViewComponent)
            setOnEditorActionListener(this@SearchViewComponent)
        }
    
    }
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    
    }
    
    
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // With no listener set nothing is submitted; true is returned either way, so every editor
        // action is treated as handled.
        mOnSearchListener?.let{
            val searchEditText = findViewById<EditText>(R.id.searchEditText)
            it.onSearchSubmitted(searchEditText.text.toString())
        }
        return true
    }
    
    interface OnSearchListener{
        fun onSearchSubmitted(searchQuery: String)
        fun onSearchDismissed()
    }
    
    public fun setOnSearchListener(callback: OnSearchListener){
        mOnSearchListener = callback
    }
    
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val resetIcon = findViewById<AppCompatImageButton>(R.id.resetSearchIcon)
        val searchEditText = findViewById<EditText>(R.id.searchEditText)
        // Reads the field's current length rather than the count argument; an empty field hides
        // the button with INVISIBLE, which keeps its layout space.
        resetIcon.visibility = if (searchEditText.length() == 0) View.INVISIBLE else View.VISIBLE
    }
    
    override fun afterTextChanged(editable: Editable?) {
    
    }
    
    fun reset() {
        val searchEditText = findViewById<EditText>(R.id.searchEditText)
        // Unlike the reset button, clearing here hides the button through onTextChanged but does
        // not call onSearchDismissed.
        searchEditText.setText("")
    }
}
