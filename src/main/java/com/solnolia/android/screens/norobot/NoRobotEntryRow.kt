/*
 * Draws one picture of the no-robot check. The picture is chosen by the number the view model
 * holds at the given index and cropped to a square of imageSize dp. A click toggles that index in
 * the view model's marked list. That list is Compose state, so the click recomposes this entry
 * with or without its frame.
 */
package com.solnolia.android.screens.norobot

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnolia.android.R

// Picture number n is pictures[n - 1].
private val pictures = listOf(
    R.raw.image1, R.raw.image2, R.raw.image3, R.raw.image4, R.raw.image5, R.raw.image6,
    R.raw.image7, R.raw.image8, R.raw.image9, R.raw.image10, R.raw.image11, R.raw.image12,
    R.raw.image13, R.raw.image14, R.raw.image15, R.raw.image16, R.raw.image17, R.raw.image18,
    R.raw.image19, R.raw.image20, R.raw.image21, R.raw.image22, R.raw.image23, R.raw.image24,
    R.raw.image25, R.raw.image26, R.raw.image27, R.raw.image28, R.raw.image29, R.raw.image30,
    R.raw.image31, R.raw.image32, R.raw.image33, R.raw.image34, R.raw.image35, R.raw.image36,
    R.raw.image37, R.raw.image38
)

/**
 * One picture of the no-robot check; a click marks or unmarks it, and a marked picture is framed.
 * The picture is square, so isLandscape changes nothing here.
 */
@Composable
fun NoRobotEntryRow(noRobotViewModel: NoRobotViewModel, index: Int, imageSize: Int, isLandscape: Boolean) {
    // index addresses both images and marked, which setCheck fills to the same length.
    val marked = noRobotViewModel.marked[index]
    // The border comes after the padding in the chain, so the 6 dp frame is drawn inside the 4 dp
    // margin.
    val frame = if (marked) Modifier.border(6.dp, MaterialTheme.colorScheme.primary) else Modifier
    // Image number n picks pictures[n - 1], so 1 draws image1 and 38 draws image38; a number
    // outside 1 to 38 has no picture.
    Image(
        painter = painterResource(pictures[noRobotViewModel.images[index] - 1]),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(imageSize.dp)
            .padding(4.dp)
            .then(frame)
            .toggleable(value = marked) { noRobotViewModel.marked[index] = it }
    )
}
