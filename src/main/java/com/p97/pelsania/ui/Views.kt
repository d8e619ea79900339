package com.p97.pelsania.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.p97.pelsania.offers.R
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.ui.utils.localizedString
import com.p97.pelsania.ui.view.ExxonButtonText

/**
 * The screens' top bar: the navigation icon if given, then the title in the given alignment. The
 * content colour reaches the icon slot; the title stays onSurface so it reads on a surface-coloured bar.
 */
@Composable
fun InsetsAwareTopAppBar(
    title: String,
    backgroundColor: Color,
    titleAlignment: TextAlign = TextAlign.Start,
    contentColor: Color = MaterialTheme.colors.onSurface,
    navigationIcon: (@Composable () -> Unit)? = null,
) {
    TopAppBar(backgroundColor = backgroundColor, contentColor = contentColor) {
        navigationIcon?.invoke()
        Text(text = title, modifier = Modifier.fillMaxWidth(), textAlign = titleAlignment,
            style = MaterialTheme.typography.h6, color = MaterialTheme.colors.onSurface)
    }
}

/** Shown to signed-out users in place of their content; the button hands on the screen to sign in from. */
@Composable
fun PromptToLoginView(onLoginClicked: (String) -> Unit, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = localizedString(R.string.pzv5_login_prompt), style = MaterialTheme.typography.body1)
        Button(
            onClick = { onLoginClicked("login") },
            modifier = Modifier.padding(top = MaterialTheme.spacing.medium).fillMaxWidth()
        ) {
            Text(text = localizedString(R.string.sign_in))
        }
    }
}

/** One offer in the list: title, description and end date. */
@Composable
fun OffersCardView(
    offerTitle: String?,
    offerDescription: String?,
    dealDate: String?,
    imageUrl: String?,
    isBaseOffer: Boolean,
    descriptionHeight: Float,
    offerDescriptionHeight: Float,
    modifier: Modifier,
) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(MaterialTheme.spacing.medium)) {
            Text(text = offerTitle.orEmpty(), style = MaterialTheme.typography.subtitle1)
            Text(text = offerDescription.orEmpty(), style = MaterialTheme.typography.body2)
            Text(text = dealDate.orEmpty(), style = MaterialTheme.typography.caption)
        }
    }
}

/** An empty list: what it means, and a button to add the first item. */
@Composable
fun EmptyState(@StringRes messageResId: Int, @StringRes buttonLabelResId: Int, onButtonClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = localizedString(messageResId), textAlign = TextAlign.Center, style = MaterialTheme.typography.body1)
        ExxonButtonText(isEnabled = true, text = localizedString(buttonLabelResId), onClick = onButtonClick)
    }
}
