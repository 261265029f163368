/*
 * Represents a message attachment. The factory of returns a PdfAsset only when mimeType equals the
 * PDF value exactly, else a plain FileAsset. file is a var and can be set after the asset is made.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import java.io.File

/** A file attached to a message: its id, type, name and where its content is. */
open class FileAsset(val id: String, val mimeType: String, val name: String, val url: String?, var file: File? = null) {
    /** A PDF document. */
    class PdfAsset(id: String, name: String, url: String?, file: File? = null) : FileAsset(id, PdfMimeType.PDF.value, name, url, file) {
        enum class PdfMimeType(val value: String) { PDF("application/pdf") }
    }

    /**
     * The comparison is case-sensitive: "application/PDF" gives a plain FileAsset.
     */
    companion object {
        /** The asset of its type: a [PdfAsset] for a PDF. */
        fun of(id: String, mimeType: String, name: String, url: String?, file: File? = null): FileAsset =
            if (mimeType == PdfAsset.PdfMimeType.PDF.value) PdfAsset(id, name, url, file) else FileAsset(id, mimeType, name, url, file)
    }
}
