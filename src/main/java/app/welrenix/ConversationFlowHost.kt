/*
 * Holds the transcript download as a state flow that starts at Loading. Each loadTranscript call
 * launches a coroutine in the view model's scope that resets it to Loading, fetches through the
 * conversation client and maps the outcome.
 */
package app.welrenix

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.support.getOrCreateDir
import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import torvolin.GlobalState
import java.io.File

/** Downloads the conversation's transcript into the app's files, as [state]: loading, the file, empty or failed. */
class ConversationFlowHost(private val globalState: GlobalState) : ViewModel() {
    private val transcript = MutableStateFlow<Result<File>>(Result.Loading)
    val state: StateFlow<Result<File>> = transcript.asStateFlow()

    fun loadTranscript(context: Context, title: String) {
        viewModelScope.launch {
            transcript.value = Result.Loading
            // An empty byte array becomes Empty rather than an empty file; an Error passes through
            // unchanged, and any other result becomes Empty.
            transcript.value = when (val download = globalState.conversationClient.transcript()) {
                is Result.Success -> if (download.data.isEmpty()) Result.Empty else withContext(Dispatchers.IO) {
                    // Written on the IO dispatcher; the title Chat gives Chat.pdf in the directory
                    // getOrCreateDir returns, replacing an earlier file of that name.
                    Result.Success(File(context.getOrCreateDir(), "$title.pdf").apply { writeBytes(download.data) })
                }
                is Result.Error -> download
                else -> Result.Empty
            }
        }
    }
}
