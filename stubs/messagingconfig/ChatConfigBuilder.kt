// Stand-in for the chat SDK's messaging configuration factory (see messaging/ConversationFlowHost.kt).
package messagingconfig

class ChatConfigBuilder
