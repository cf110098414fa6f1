package com.velmerel.student.profile.profilemodule.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velmerel.student.R
import com.velmerel.student.general.ui.components.elza

/**
 * Static composable lambdas used by the profile module.
 */
@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$MyProfileModuleKt` {
    // Divider shown inside the animated visibility block.
    @Suppress("ktlint:standard:backing-property-naming")
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Divider(color = colorResource(id = R.color.cool_200), thickness = 1.dp)
        }

    // Label of the "upgrade to pro" outlined button.
    @Suppress("ktlint:standard:backing-property-naming")
    internal val lambda_2: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(id = R.string.my_profile_upgrade_to_pro_button_text),
                modifier = Modifier.padding(vertical = 4.dp),
                style =
                    elza.copy(
                        color =
                            colorResource(
                                id = R.color.cool_800,
                            ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
            )
        }
}
