package com.p97.pelsania.ui.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.p97.pelsania.theme.Spacing
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.ui.R
import com.p97.pelsania.ui.utils.localizedString

/** An empty list: a picture and what it means. Callers name the picture imageRes or icon. */
@Composable
fun LoadEmptyImageWithDescription(
    modifier: Modifier,
    description: String,
    @DrawableRes imageRes: Int = 0,
    @DrawableRes icon: Int = imageRes,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(icon), contentDescription = null)
        Text(text = description, textAlign = TextAlign.Center, style = MaterialTheme.typography.body1)
    }
}

/** A grey placeholder row shown while a list loads. */
@Composable
fun ShimmerLoadingView(loadingViewHeight: Dp, spacing: Spacing) {
    Spacer(
        modifier = Modifier
            .padding(top = spacing.medium)
            .fillMaxWidth()
            .height(loadingViewHeight)
            .background(Color.LightGray)
    )
}

/** An offer's details; OK dismisses it. */
@Composable
fun OfferDetailDialog(
    title: String,
    description: String,
    validDate: String?,
    imageUrl: String,
    termsAndConditions: String?,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        text = {
            Column {
                Text(text = description)
                Text(text = validDate.orEmpty())
                Text(text = termsAndConditions.orEmpty(), style = MaterialTheme.typography.caption)
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = localizedString(R.string.pzv5_common_ok_button)) }
        }
    )
}

/** The screens' main button: the text across the width, tappable while [isEnabled]. */
@Composable
fun ExxonButtonText(isEnabled: Boolean, text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = isEnabled,
        modifier = Modifier.padding(MaterialTheme.spacing.medium).fillMaxWidth()
    ) {
        Text(text = text)
    }
}

/** Asks the user to turn on location services; OK dismisses it. */
@Composable
fun LocationServicesAlertDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = localizedString(R.string.onboarding_location_title)) },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = localizedString(R.string.pzv5_common_ok_button)) }
        }
    )
}

/** A thin line across the screen, inset by the margin on both sides. */
@Composable
fun DividerP97(margin: Dp) {
    Divider(modifier = Modifier.padding(horizontal = margin))
}

/** A section heading in the overline style. */
@Composable
fun OverLineTextP97(text: String, color: Color, start: Dp, top: Dp) {
    Text(
        text = text,
        modifier = Modifier.padding(start = start, top = top),
        color = color,
        style = MaterialTheme.typography.overline
    )
}

/** Body text in the smallest size (chip labels). */
@Composable
fun p97SmallestBodyText(text: String, modifier: Modifier, color: Color) {
    Text(text = text, modifier = modifier, color = color, style = MaterialTheme.typography.body2.copy(fontSize = 12.sp))
}

/** A section's title over its list. */
@Composable
fun CategoryTitleWithPadding(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(MaterialTheme.spacing.medium),
        style = MaterialTheme.typography.subtitle2
    )
}
