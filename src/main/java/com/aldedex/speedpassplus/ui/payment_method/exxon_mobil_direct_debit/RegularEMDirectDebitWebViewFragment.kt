package com.aldedex.speedpassplus.ui.payment_method.exxon_mobil_direct_debit

import android.os.Bundle
import android.view.View

import concurrency.Coroutines

import scopes.ViewModelScopes

import lambdas.FragmentLambda

import directdebit.DirectDebitJavascriptInterface
import directdebit.DirectDebitWebViewFragment

import viewmodel.SetupJob

class RegularEMDirectDebitWebViewFragment : DirectDebitWebViewFragment() {

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The base setup runs first, so the binding is in place before the web view is used below.
        super.onViewCreated(view, bundle)
        val viewModel = viewModel()
        // Starts the view model's setup job in the view model's scope
        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, SetupJob(viewModel, null), 3)
        // Observing with the view lifecycle owner stops page updates once the view is destroyed,
        // even if the fragment lives on.
        viewModel().pages.observe(getViewLifecycleOwner(), FragmentLambda(this, 17))
        // The interface is added before setupWebView so page scripts can reach it under the name
        // "PelsaNiaRewardsPlus".
        binding!!.webView.addJavascriptInterface(DirectDebitJavascriptInterface(viewModel()), "PelsaNiaRewardsPlus")
        setupWebView()
    }

    companion object {
    }
}
