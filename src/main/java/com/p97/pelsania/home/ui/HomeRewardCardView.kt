/*
 * Renders the home screen rewards card. A whole-number balance is split into hundred-point levels,
 * and those levels pick the heading text, the fill of a two-segment progress bar and the three
 * dollar labels under it. HomeRewardCardView works out all of these values first, then lays out an
 * image, the texts, StepProgressBar and SetUpProgress inside one clickable card. StepProgressBar
 * and SetUpProgress both split the width into two equal-weight halves, so the labels line up with
 * the segment edges. The error heading and retry content appear only for a negative balance, and
 * the instant-savings state shows the heading alone.
 */
package com.p97.pelsania.home.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.p97.pelsania.auth.R
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.theme.data.ConfigAppFeature
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.ui.utils.localizedString
import java.util.Locale

/**
 * Every tap anywhere on the card goes to onRewardClicked, while onTryAgain is passed only to the
 * error content. The image argument is a drawable resource id, drawn full width and cropped.
 */
@Composable
fun HomeRewardCardView(
    image: Int,
    balance: Double,
    viewState: HomeViewState,
    onRewardClicked: () -> Unit,
    onTryAgain: () -> Unit
) {
    val spacing = MaterialTheme.spacing
    var subHeaderText = ""
    var headerText: String
    var isErrorOccurred = false
    // toInt truncates toward zero, so 154.9 becomes 154, and all later maths and the shown balance
    // use this whole number.
    val intRewards = balance.toInt()
    // Each completed hundred points is one level, so 154 gives level 1 and 430 gives level 4.
    val rewardLevel = intRewards / 100
    val low: Int
    val mid: Int
    val high: Int
    var scaleFactorRewardsOne: Float
    var scaleFactorRewardsTwo: Float

    // Even levels fill the first bar, odd levels fill the second one
    if (rewardLevel % 2 == 0) {
        // Level 4 (balance 430) gives labels 4, 5 and 6, with bar one filled to 0.30 and bar two
        // empty.
        low = rewardLevel
        mid = rewardLevel + 1
        scaleFactorRewardsTwo = 0f
        high = rewardLevel + 2
        // For a non-negative balance the remainder is 0 to 99, so this fraction stays between 0
        // and 0.99.
        scaleFactorRewardsOne = (intRewards - rewardLevel * 100) / 100f
    } else {
        // Level 1 (balance 154) gives labels 0, 1 and 2, with bar one full and bar two filled to
        // 0.54.
        mid = rewardLevel
        low = rewardLevel - 1
        scaleFactorRewardsOne = 1f
        high = rewardLevel + 1
        scaleFactorRewardsTwo = (intRewards - rewardLevel * 100) / 100f
    }


    // The instant-savings check wins over every balance case. Zero is tested before the 0..100
    // range, so that range only covers 1 to 100. A balance of exactly 100 still gets the points
    // heading, even though its level is 1.
    headerText = if (viewState.isInstantSavings) {
        localizedString(R.string.exxon_rewards_preferred_payment_heading)
    } else if (intRewards == 0) {
        localizedString(R.string.exxon_rewards_zeropoints_heading)
    } else if (intRewards in 0..100) {
        localizedString(R.string.exxon_rewards_points_heading)
    } else if (intRewards > 100) {
        // The localized template has its '@' replaced by 's' before formatting. The level is then
        // passed in as dollar text, for example "$1" for 154 points.
        val earnedHeaderText = localizedString(R.string.exxon_rewards_earned_heading).replace("@", "s").format(
            "$" + rewardLevel)
        // The subheading is set only in this branch, so in every other case the overline text
        // above the heading stays empty.
        subHeaderText = localizedString(R.string.exxon_rewards_points_subheading)
        earnedHeaderText
    } else {
        // Only a negative balance reaches this branch. The flag hides the bars, labels and balance
        // and shows the error content below.
        isErrorOccurred = true
        localizedString(R.string.exxon_rewards_error_heading)
    }

    Card(
        shape = RoundedCornerShape(spacing.small),
        elevation = spacing.extraSmall,
        modifier = Modifier.clickable(onClick = onRewardClicked)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top)
            {
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = image),
                    contentDescription = "rewards status premium",
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing.medium,
                        top = spacing.extraMedium,
                        end = spacing.medium,
                        bottom = spacing.medium
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The instant-savings state takes the else branch and shows just the heading, with
                // no bars, labels or balance.
                if (!viewState.isInstantSavings) {
                    Text(
                        text = subHeaderText,
                        style = MaterialTheme.typography.overline,
                        color = MaterialTheme.colors.onSurface,
                    )
                    Text(
                        text = headerText,
                        style = MaterialTheme.typography.h6
                    )
                    if (!isErrorOccurred) {
                        StepProgressBar(
                            sectionOnePercentage = scaleFactorRewardsOne,
                            sectionTwoPercentage = scaleFactorRewardsTwo
                        )
                        SetUpProgress(
                            low,
                            mid,
                            high
                        )
                        // Uppercasing with Locale.ROOT keeps the result independent of the device
                        // locale's casing rules.
                        Text(
                            modifier = Modifier.padding(top = spacing.extraMedium),
                            text = localizedString(R.string.exxon_rewards_balance_title).uppercase(
                                Locale.ROOT
                            ),
                            style = MaterialTheme.typography.overline
                        )
                        Text(
                            text = intRewards.toString(),
                            style = MaterialTheme.typography.h6
                        )
                    }
                } else {
                    Text(
                        text = headerText,
                        style = MaterialTheme.typography.h6
                    )
                }
                // isErrorOccurred is never set in the instant-savings state, so the retry content
                // can only follow the balance layout.
                AnimatedVisibility(isErrorOccurred) {
                    errorContent(onTryAgain, spacing)
                }
            }
        }
    }
}
/**
 * Draws two equal-width segments side by side, each filled by its own fraction. Callers fill the
 * second segment only once the first is full, so together they read as one two-step bar.
 */
@Composable
fun StepProgressBar(sectionOnePercentage: Float, sectionTwoPercentage: Float) {
    val spacing = MaterialTheme.spacing
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = spacing.medium, bottom = spacing.extraSmall
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LinearProgressIndicator(
                progress = (sectionOnePercentage),
                modifier = Modifier.height(spacing.extraSmall),
                color = MaterialTheme.colors.primary
            )
        }
        // The start padding leaves a small gap between the two segments.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = spacing.extraSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LinearProgressIndicator(
                progress = (sectionTwoPercentage),
                modifier = Modifier.height(spacing.extraSmall),
                color = MaterialTheme.colors.primary)
        }
    }
}
/**
 * Places three dollar labels under the step bar. Low sits at the start of the first half, mid at
 * the start of the second half and high at its far end, matching the segment edges of
 * StepProgressBar.
 */
@Composable
fun SetUpProgress(low: Int, mid: Int, high: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first $ is a literal character and $low is the template, so a value of 0 shows
            // as "$0".
            Text(
                text = "$$low",
                style = MaterialTheme.typography.overline
            )
        }
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "$$mid",
                    style = MaterialTheme.typography.overline
                )
                // The box fills the space left after the mid label, so TopEnd pins the high label
                // to the right edge of the second half.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.TopEnd),
                        text = "$$high",
                        style = MaterialTheme.typography.overline
                    )
                }
            }
        }
    }
}
@Preview()
@Composable
private fun HomeRewardCardViewPreview() {
    // With balance 154.0, and if the default HomeViewState has instant savings off, the preview
    // shows the earned heading for level 1. It also shows a full first segment, a second segment
    // at 0.54, labels $0, $1 and $2, and a balance of 154.
    EMTheme(configAppFeature = ConfigAppFeature(false, true, "", "", "", "", "")) {
        HomeRewardCardView(
            image = R.drawable.home_reward_premium,
            balance = 154.0,
            viewState = HomeViewState(),
            onRewardClicked = { },
            onTryAgain = { }
        )
    }
}
