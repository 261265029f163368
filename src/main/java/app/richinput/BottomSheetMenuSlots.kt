package app.richinput

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the attachment menu's items: each source's own before its title, an arrow after. */
object BottomSheetMenuSlots {
    val galleryResTitle: @Composable () -> Unit = { SlotIcon(Icons.Filled.AccountBox) }
    val galleryResContent: @Composable () -> Unit = { SlotIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
    val cameraResTitle: @Composable () -> Unit = { SlotIcon(Icons.Filled.Face) }
    val cameraResContent: @Composable () -> Unit = { SlotIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
    val fileResTitle: @Composable () -> Unit = { SlotIcon(Icons.AutoMirrored.Filled.List) }
    val fileResContent: @Composable () -> Unit = { SlotIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
}

@Composable
private fun SlotIcon(icon: ImageVector) = Icon(icon, contentDescription = null)
