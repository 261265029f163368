package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event

/** Whether a participant joined or left. */
enum class ParticipantChangedOperation { Add, Remove }
