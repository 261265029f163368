/*
 * Shows attachments in a swipeable full-screen viewer. AttachmentViewerRoute gets a view model for
 * the id from the navigation arguments, collects its list and starting index, and renders
 * AttachmentViewerScreen once the list is non-empty. The screen keeps a pager in step with that
 * index inside ImmersiveScreen and shows a footer for the current page outside immersive mode,
 * while AttachmentPager picks a PDF or image page for each item.
 */
package app.attachments

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.attachment.viewer.AttachmentFooter
import app.attachment.viewer.ImageAttachmentPage
import app.attachment.viewer.PdfAttachmentPage
import app.chat.ui.ImmersiveScreen
import app.ui.StyleIds
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import torvolin.GlobalState

/**
 * Default arguments are evaluated in order, so the factory lambda sees the attachmentId read from
 * the back stack entry; viewModel() returns any existing instance for the owner, so the id and the
 * flow are captured only when the instance is first created.
 */
@Composable
fun AttachmentViewerRoute(
    backStackEntry: NavBackStackEntry,
    globalState: GlobalState,
    sharedViewModel: AttachmentSharedViewModel,
    navigate: (TelleTixDestination) -> Unit = globalState::navigate,
    close: () -> Unit = { globalState.navigate(TelleTixDestination.TelleTix(null)) },
    attachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
    viewModel: AttachmentViewerViewModel =
        viewModel(
            factory =
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return AttachmentViewerViewModel(
                            attachmentId,
                            sharedViewModel.attachments,
                        )
                            as T
                    }
                }
        ),
) {
    val currentIndex by viewModel.currentIndex.collectAsStateWithLifecycle()
    val attachments by viewModel.attachments.collectAsStateWithLifecycle()

    // Both flows start at their initial values (empty list, index 0), so nothing is drawn until
    // the shared list emits a non-empty value.
    if (attachments.isNotEmpty()) {
        AttachmentViewerScreen(currentIndex, attachments, close, navigate)
    }
}

@Composable
fun AttachmentViewerScreen(
    currentIndex: Int,
    attachmentList: List<FileAsset>,
    onClose: () -> Unit,
    onNavigate: (TelleTixDestination) -> Unit,
) {
    // initialPage is only read on first composition, before the index may be mapped, so the pager
    // moves to each later currentIndex (none found: the first page). pageCount re-reads the list size.
    val pagerState = rememberPagerState(initialPage = currentIndex.coerceAtLeast(0), pageCount = { attachmentList.size })
    // Keyed on currentIndex, this restarts for each new index and jumps without animation; for
    // example, the index changing from 0 to 3 once the list loads moves the pager straight to page
    // 3.
    LaunchedEffect(currentIndex) { pagerState.scrollToPage(currentIndex.coerceAtLeast(0)) }

    ImmersiveScreen(
        titleRes = StyleIds.attachmentViewer,
        close = onClose,
        immersiveScreen = {
            Column(
                modifier =
                    Modifier.pointerInput(Unit) {
                            // Any vertical drag closes the viewer
                            detectVerticalDragGestures { _, _ -> onClose() }
                        }
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The pages' close callback here runs toggleMode(), and isInImmersiveMode below
                // then decides whether the footer is drawn.
                AttachmentPager(pagerState, attachmentList, { toggleMode() })

                if (!isInImmersiveMode) {
                    // getOrNull hands the footer null when currentPage falls outside the list.
                    AttachmentFooter(
                        attachment = attachmentList.getOrNull(pagerState.currentPage),
                        navigate = onNavigate,
                        showToast = showSnackBar,
                    )
                }
            }
        },
    )
}

@Composable
private fun ColumnScope.AttachmentPager(
    pagerState: PagerState,
    attachments: List<FileAsset>,
    closeViewer: () -> Unit,
) {
    // One flag serves the whole pager: whichever page last reports a value sets it, and swiping is
    // allowed only while that value is exactly 1.0f.
    var enable by remember { mutableStateOf(true) }

    // reverseLayout places page 0 at the far end, so the swipe direction between pages is
    // reversed.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth().weight(1f),
        userScrollEnabled = enable,
        reverseLayout = true,
    ) { page ->
        val file = attachments[page].file

        // An attachment with a null file still takes a page slot but draws nothing there.
        file?.let {
            // Only PdfAsset gets the PDF page; every other FileAsset subtype is shown as an image.
            // Inside enableScroll, `it` is the reported float, not the file.
            when (attachments[page]) {
                is FileAsset.PdfAsset ->
                    PdfAttachmentPage(
                        file = it,
                        enableScroll = { enable = it == 1.0f },
                        close = closeViewer,
                        label = "${attachments[page].mimeType} ${attachments[page].id}",
                    )
                else ->
                    ImageAttachmentPage(
                        file = it,
                        enableScroll = { enable = it == 1.0f },
                        close = closeViewer,
                        label = "${attachments[page].mimeType} $page",
                    )
            }
        }
    }
}
