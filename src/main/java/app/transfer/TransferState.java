/*
 * Lists six states: two inbound, three outbound (sending, sent, failed) and NONE.
 */
package app.transfer;

public enum TransferState {
  INBOUND,
  INBOUND_FAILED,

  OUTBOUND_SENDING,
  OUTBOUND_SENT,
  OUTBOUND_FAILED,

  NONE
}
