/*
 * Shows an instant-savings benefits screen through view binding. The close icon calls finish, and
 * finish is overridden so that any call to it plays the slide-out-from-top animation after the
 * base finish.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import android.os.Bundle
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.databinding.ActivityInstantSavingsBenefitsBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import javax.inject.Inject

class InstantSavingsBenefitsActivity : BaseActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    lateinit var binding: ActivityInstantSavingsBenefitsBinding

    fun provideViewModelFactory(): ViewModelFactory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModelFactory is set before base-class code
        // runs.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityInstantSavingsBenefitsBinding.inflate(
            layoutInflater
        )
        binding.setLifecycleOwner(this)
        // binding.root becomes the content view, so closeImageView's listener is attached to the
        // view actually on screen.
        setContentView(binding.root)
        binding.closeImageView.setOnClickListener { finish() }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_from_top)
    }
}
