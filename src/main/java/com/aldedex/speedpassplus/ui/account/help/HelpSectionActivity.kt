/*
 * Shows the FAQ screen as a two-level list: first one row per distinct FAQ type, then, after a row
 * is tapped, the questions of that type. The view model's faqList feeds the type list and is kept
 * in listFaq so that back can rebuild it. The FROM_REWARDS extra narrows the types to those
 * matching two rewards strings. The onItemClicked flag tells onBackPressed whether to go up a
 * level or leave the screen.
 */
package com.aldedex.speedpassplus.ui.account.help

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.model.Faq
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.widget.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_faq.*
import javax.inject.Inject

@Suppress("DEPRECATION")
class HelpSectionActivity : BaseActivity(),IHelpSectionListener {
    private lateinit var viewModel: HelpSectionViewModel
    var helpSectionAdapter: HelpSectionAdapter? = null
    /**
     * Set only by the faqList observer, and onBackPressed reads it only when onItemClicked is
     * true, which needs a loaded list first.
     */
    lateinit var listFaq: ArrayList<Faq>
    var isType = true
    /**
     * True while one type's questions are shown, so back returns to the type list instead of
     * finishing.
     */
    var onItemClicked =  false
    var fromRewards= false

    @Inject
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory, which overrides a BaseActivity
        // member, is already set when the base class starts.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        mixPanelAnalytics.trackFaqScreenAppearing()
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(HelpSectionViewModel::class.java)
        // Only the presence of the extra matters, not its value.
        fromRewards = intent.hasExtra("FROM_REWARDS")
        init()
    }

    fun init() {
        val loading = CustomLoadingDialog(this)

        // One dialog is created per init call and is shown or dismissed each time showLoading
        // emits.
        viewModel.showLoading.observe(
            this,
            { loadingState ->
                if (loadingState)
                    loading.show()
                else
                    loading.dismiss()
            }
        )
        toolbarTitle.text = getString(R.string.faqs)
        initHelpSection()
    }

    override fun backButtonPressed(view: View) {
        onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        toolbarTitle.text = getString(R.string.faqs)
        // For example, while a type's questions are open, back rebuilds the type list and resets
        // the title; pressed again with onItemClicked now false, it finishes.
        if (onItemClicked && fromRewards){
            initFaqRecyclerViewFromRewards(listFaq)
        }
        else  if (!fromRewards && onItemClicked  ){
            initFaqRecyclerViewFromHelpSection(listFaq)
        }
        else{
            super.onBackPressed()
        }
        isType = true
        onItemClicked = false


    }
    override fun onItemClicked(faq: Faq) {
        // Keeps only the questions whose type equals the tapped row's type. The new adapter gets
        // no listener, because in question mode rows only expand and collapse.
        val sorted = viewModel.faqList.value!!.filter { it.type == faq.type }
        isType = false
        onItemClicked = true
        toolbarTitle.text = faq.type!!
        help_recyclerView.adapter = HelpSectionAdapter(
            help_recyclerView, this, sorted, isType
        )
    }

    fun initHelpSection() {
        viewModel.initHelpSectionList()
        // Each emission rebuilds the whole adapter for the current mode, so any expanded state is
        // lost.
        viewModel.faqList.observe(this, Observer {
            listFaq = it
            if (fromRewards) {
                initFaqRecyclerViewFromRewards(listFaq)
            } else {
                initFaqRecyclerViewFromHelpSection(listFaq)
            }
        })
        // Errors are shown and then the activity is finished.
        viewModel.error.observe(this, Observer {
            showGenericErrors(it, finishActivity = true)
        })
    }

    fun initFaqRecyclerViewFromRewards(faqList: ArrayList<Faq>) {
        // The match is by substring, so a type qualifies if it contains either resource string
        // anywhere in it.
        val faqEMRType = getString(R.string.faq_emr_type)
        val faqEMRSpeType = getString(R.string.faq_emr_spe_type)
        // Only rewards-related FAQ types, one row per type
        val emrList  = faqList.filter {it.type!!.contains(faqEMRSpeType) || it.type!!.contains(faqEMRType) }.distinctBy{it.type}
        helpSectionAdapter = HelpSectionAdapter(help_recyclerView, this, emrList, true )
        // The listener must be set, or taps on type rows do nothing, because the adapter calls it
        // with a safe call.
        helpSectionAdapter!!.mHelpSectionListener = this
        help_recyclerView.layoutManager = LinearLayoutManager(this)
        help_recyclerView.adapter = helpSectionAdapter
        help_recyclerView.setHasFixedSize(true)
        help_recyclerView.addItemDecoration(DividerItemDecoration(this))
    }

    fun initFaqRecyclerViewFromHelpSection(faqList: ArrayList<Faq>) {
        // For example, items typed A, A, B give two rows: the first A item and the B item. Each
        // row shows only its type.
        val resulFiltered = faqList.distinctBy{it.type}
        helpSectionAdapter = HelpSectionAdapter(help_recyclerView, this, resulFiltered, true )
        helpSectionAdapter!!.mHelpSectionListener = this
        help_recyclerView.layoutManager = LinearLayoutManager(this)
        help_recyclerView.adapter = helpSectionAdapter
        help_recyclerView.setHasFixedSize(true)
        help_recyclerView.addItemDecoration(DividerItemDecoration(this))
    }

}
