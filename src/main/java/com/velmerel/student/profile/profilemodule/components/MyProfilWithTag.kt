/*
 * Draws a tappable profile header: a rounded 36dp avatar loaded from a URL, a header label and a
 * settings navigation icon in one row, with a subscription tag image laid over the right end of
 * that row. The caller passes the avatar URL, the drawable id of the tag and a callback that runs
 * when the row is tapped. The composable keeps no state of its own. Two previews render the same
 * header with different tag drawables.
 */
package com.velmerel.student.profile.profilemodule.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velmerel.student.R
import com.velmerel.student.general.ui.components.elza

/**
 * subscriptionIconId must be a drawable resource id, because it goes straight to painterResource.
 */
@Composable
fun MyProfileWithTag(
    profilePicUrl: String,
    subscriptionIconId: Int,
    onMyProfile: () -> Unit
) {
    // The Box lets the tag be positioned apart from the row. It is drawn after the Row, so it sits
    // on top of it at the vertical centre of the right edge, inside the 8dp padding.
    Box(
        modifier = Modifier
            .background(
                colorResource(
                    id = R.color.off_white
                )
            )
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxWidth makes the whole padded width tappable. The background repeats the off-white
        // colour of the Box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.off_white)
                )
                .clickable { onMyProfile() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The request is rebuilt on each recomposition. If loading fails, the same placeholder
            // drawable is shown as the error image, and crossfade fades from placeholder to
            // picture.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(profilePicUrl)
                .error(R.drawable.ic_profile_placeholder_cool_200_36dp)
                .crossfade(true)
                .build()
            // FillBounds stretches the picture to exactly 36 by 36 dp without keeping its aspect
            // ratio, and the clip rounds its corners by 8dp.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .width(36.dp).height(36.dp),
                placeholder = painterResource(id = R.drawable.ic_profile_placeholder_cool_200_36dp),
                contentScale = ContentScale.FillBounds
            )

            // The padding puts 12dp between the label and the avatar and 8dp before the trailing
            // icon.
            Text(
                modifier = Modifier.padding(
                    start = 12.dp,
                    end = 8.dp
                ),
                text = stringResource(id = R.string.my_profile_module_header),
                style = elza.copy(
                    color = colorResource(id = R.color.cod_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            Image(
                painter = painterResource(id = R.drawable.ic_settings_navigation_cool_500_9dp),
                contentDescription = ""
            )
        }
        Image(
            painter = painterResource(id = subscriptionIconId),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MyProfileWithTagFreePreview() {
    // The previews differ only in the tag drawable and pass an empty callback.
    MyProfileWithTag(
        "",
        R.drawable.ic_my_profile_free_tag_emerald_200_62dp
    ) {

    }
}

@Preview(showBackground = true)
@Composable
fun MyProfileWithTagProPreview() {
    MyProfileWithTag(
        "",
        R.drawable.ic_my_profile_pro_tag_warning_500_84dp
    ) {

    }
}
