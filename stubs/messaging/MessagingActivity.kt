// Stand-in for the chat SDK's messaging screen: a plain screen that names the open channel.
package messaging

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class MessagingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Messaging" })
    }
}
