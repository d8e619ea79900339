/*
 * Exposes the mixPanelAPI property of one MixPanelAnalytics object as a Kotlin mutable property
 * reference. Reads and writes go through the bound receiver's getter and setter. The name, owner
 * and signature methods describe that property to Kotlin reflection.
 */
package com.aldedex.speedpassplus.data.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound reference to the mixPanelAPI property of MixPanelAnalytics.
 */
final class MixPanelAnalyticsClosure extends MutablePropertyReference0 {
    @Override
    public Object get() {
        return ((MixPanelAnalytics) receiver).getMixPanelAPI();
    }

    @Override
    public void set(Object o) {
        ((MixPanelAnalytics) receiver).setMixPanelAPI((MixpanelAPI) o);
    }

    MixPanelAnalyticsClosure(MixPanelAnalytics analytics) {
        super(analytics);
    }

    @Override
    public String getName() {
        return "mixPanelAPI";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MixPanelAnalytics.class);
    }

    @Override
    public String getSignature() {
        // A JVM method descriptor for the getter: it takes no arguments and returns MixpanelAPI.
        return "getMixPanelAPI()Lcom/mixpanel/android/mpmetrics/MixpanelAPI;";
    }
}
