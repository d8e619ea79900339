/*
 * Completion callback that hands a token task's outcome to a suspended caller, which then
 * continues with the token string.
 */
package com.aldedex.speedpassplus.domain.launch_app

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

/**
 * Bridges a Firebase token request to a coroutine, resuming exactly once with either the token or
 * null.
 */
internal class LaunchAppUseCasePushTokenListener(
    private val cont: CancellableContinuation<String?>
) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (task.isSuccessful) {
            // The result is read only after isSuccessful, because getResult on a failed task
            // throws instead of returning.
            val token = task.result.token
            cont.resume(token)
        } else {
            // Failure is logged and turned into null, so the waiting coroutine never sees an
            // exception.
            Timber.e(task.exception)
            cont.resume(null)
        }
    }
}
