package com.aldedex.speedpassplus.ui.aarp.linkaarp

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound function reference to CustomLoadingDialog.show()
internal class LinkAARPMembershipFragmentOnViewCreatedClosure2x1 internal constructor(dialog: CustomLoadingDialog) : FunctionReference(0, dialog), Function0<Unit> {
    /**
     * The receiver is the dialog given to the constructor, so the cast always matches.
     */
    private fun showLoadingDialog() {
        (receiver as CustomLoadingDialog).show()
    }

    /**
     * Takes no arguments, matching the arity of 0 passed to FunctionReference.
     */
    override fun invoke() {
        showLoadingDialog()
    }

    override val name: String
        get() = "show"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CustomLoadingDialog::class.java)

    /**
     * JVM descriptor for a method with no arguments and a void return; it must agree with name for
     * reflective equality.
     */
    override fun getSignature(): String = "show()V"
}
