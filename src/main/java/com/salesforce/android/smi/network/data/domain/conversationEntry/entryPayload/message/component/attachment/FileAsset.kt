package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import java.io.File

/** A file attached to a message: its id, type, name and where its content is. */
open class FileAsset(val id: String, val mimeType: String, val name: String, val url: String?, var file: File? = null)
