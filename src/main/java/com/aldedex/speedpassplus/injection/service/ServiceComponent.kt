/*
 * Dagger subcomponent whose graph is fed by ServiceModule; it declares no members, so nothing is
 * injected through it directly.
 */
package com.aldedex.speedpassplus.injection.service

import dagger.Subcomponent

@Subcomponent(modules = [ServiceModule::class])
interface ServiceComponent {
}
