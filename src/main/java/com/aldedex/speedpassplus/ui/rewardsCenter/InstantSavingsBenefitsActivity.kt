package com.aldedex.speedpassplus.ui.rewardsCenter

import android.os.Bundle
import base.BaseActivity
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.ActivityInstantSavingsBenefitsBinding
import di.ActivityComponentHolder
import factory.ViewModelFactory
import listeners.ClickListener

class InstantSavingsBenefitsActivity : BaseActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var binding: ActivityInstantSavingsBenefitsBinding

    override fun provideViewModelFactory(): ViewModelFactory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (getActivityComponent() as ActivityComponentHolder.ActivityComponent).inject(this)
        // Injection must precede super.onCreate so the factory is ready when the base class asks
        // for it.
        super.onCreate(savedInstanceState)
        binding = ActivityInstantSavingsBenefitsBinding.inflate(
            layoutInflater
        )
        binding.setLifecycleOwner(this)
        // The bound root is the content view, so binding's views are the ones the user sees and
        // taps.
        setContentView(binding.root)
        binding.closeImageView.setOnClickListener(ClickListener(this, 8))
    }

    /**
     * Applying the transition in finish covers every exit path, including the close button and
     * system back.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_from_top)
    }
}
