/*
 * Shows a PDF as a vertical pager of page images. PdfPager opens one PdfRenderer and shares it
 * with every page. Each PdfPage renders its own page into a Drawable and hands it to
 * ZoomableImage. Each page's fraction flows back up through onFraction, and any value other than
 * 1f turns off pager scrolling until that page reports 1f again. The renderer is closed when
 * PdfPager leaves composition.
 */
package app.attachment.viewer

import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.chat.support.closePdfRenderer
import app.chat.support.openPdfRenderer
import app.chat.support.renderPdfPage
import java.io.File

/** Render a PDF file page by page in a vertical pager. */
@Composable
public fun PdfPager(
    modifier: Modifier = Modifier,
    file: File,
    onFraction: (Float) -> Unit = {},
    onAction: () -> Unit = {},
    title: String? = null,
) {
    // Stays null until the open finishes, and nothing is drawn before then.
    var renderer by remember { mutableStateOf<PdfRenderer?>(null) }
    // Paging is only allowed while the current page reports a value of 1f.
    var pageSettled by remember { mutableStateOf(true) }
    // Keyed on Unit, so a new file argument on recomposition does not reopen anything.
    LaunchedEffect(Unit) {
        renderer = file.openPdfRenderer()
    }
    renderer?.let { pdfRenderer ->
        val pagerState = rememberPagerState(pageCount = { pdfRenderer.pageCount })
        // Each page title ends with the zero-based page index, so a title of "Report" on the third
        // page becomes "Report - 2".
        VerticalPager(
            state = pagerState,
            modifier = modifier,
            userScrollEnabled = pageSettled,
        ) { page ->
            PdfPage(
                renderer = pdfRenderer,
                pageIndex = page,
                onFraction = { fraction ->
                    pageSettled = fraction == 1f
                    onFraction(fraction)
                },
                onAction = onAction,
                title = title?.let { "$it - $page" },
            )
        }
    }
    // Closes whatever renderer is held when disposed; if the open has not finished yet, renderer
    // is still null and nothing is closed.
    DisposableEffect(Unit) {
        object : DisposableEffectResult {
            override fun dispose() {
                renderer?.closePdfRenderer()
            }
        }
    }
}

@Composable
private fun PdfPage(
    renderer: PdfRenderer,
    pageIndex: Int,
    onFraction: (Float) -> Unit,
    onAction: () -> Unit,
    title: String? = null,
) {
    var drawable by remember { mutableStateOf<Drawable?>(null) }
    val context = LocalContext.current
    // Keyed on Unit, so a page renders once while it stays composed; if the pager disposes it and
    // it comes back, it renders again.
    LaunchedEffect(Unit) {
        drawable = renderPdfPage(context, renderer, pageIndex)
    }
    // Until the page's Drawable is ready, this slot shows nothing.
    drawable?.let { resolved ->
        ZoomableImage(
            drawable = resolved,
            onFraction = onFraction,
            onAction = onAction,
            title = title,
        )
    }
}
