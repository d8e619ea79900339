/*
 * Contract for presenters that bind to an MvpView through attach and detach.
 */
package com.pelsania.speedpassplus.base

/**
 * A presenter holds its view between [attachView] and [detachView] and talks to it only in that span.
 */
interface Presenter<V : MvpView> {

    fun attachView(mvpView: V)

    fun detachView()
}
