/*
 * Names the two changes a connection to the service can report.
 */
package connection

/** The changes of the connection to the messaging service. */
object ConnectionChanges {
    enum class ConnectionChange { Connected, Disconnected }
}
