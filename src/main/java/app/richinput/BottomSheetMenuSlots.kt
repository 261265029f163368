/*
 * Holds the attachment menu's icon slots for its gallery, camera and file rows as composable
 * lambdas made once with the object. Every icon is drawn without a content description, so
 * accessibility services pass over it.
 */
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
    val galleryIcon: @Composable () -> Unit = { SlotIcon(Icons.Filled.AccountBox) }
    /**
     * The three arrow slots all draw the same auto-mirrored arrow, which points the other way in
     * right-to-left layouts.
     */
    val galleryArrow: @Composable () -> Unit = { SlotIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
    val cameraIcon: @Composable () -> Unit = { SlotIcon(Icons.Filled.Face) }
    val cameraArrow: @Composable () -> Unit = { SlotIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
    val fileIcon: @Composable () -> Unit = { SlotIcon(Icons.AutoMirrored.Filled.List) }
    val fileArrow: @Composable () -> Unit = { SlotIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
}

@Composable
private fun SlotIcon(icon: ImageVector) = Icon(icon, contentDescription = null)
