package com.aldedex.speedpassplus.ui.aarp.linkaarp

import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound function reference to CustomLoadingDialog.dismiss()
internal class LinkAARPMembershipFragmentOnViewCreatedClosure2x2 internal constructor(dialog: CustomLoadingDialog) : FunctionReference(0, dialog), Function0<Unit> {
    override fun invoke() {
        dismissLoadingDialog()
    }

    /**
     * Acts on the same dialog instance that was bound at construction.
     */
    private fun dismissLoadingDialog() {
        (receiver as CustomLoadingDialog).dismiss()
    }

    override val name: String
        get() = "dismiss"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CustomLoadingDialog::class.java)

    /**
     * Descriptor of a no-argument void method; it pairs with the name "dismiss".
     */
    override fun getSignature(): String = "dismiss()V"
}
