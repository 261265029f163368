/*
 * Groups a DatabaseBase with its select, date picker and text inputs, each of which may be null.
 */
package app.ui.input

data class DatabaseSingleInputSectionWithRelated(
    val base: DatabaseBase,
    val selectInput: DatabaseInput.Select.ConversationSelectInput?,
    val datePickerInput: DatabaseInput.ConversationDatePickerInput?,
    val textInput: DatabaseInput.ConversationTextInput?
)
