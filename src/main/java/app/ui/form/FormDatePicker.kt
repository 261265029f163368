/*
 * Shows a calendar date picker, plus a time picker for date-time inputs, for one form input and
 * writes the chosen value back into that input as text. FormDatePickerInput parses the input's
 * current value (or its start date) and its optional minimum and maximum dates into UTC
 * milliseconds. FormDatePicker then limits which days can be picked and merges the picked day with
 * the time picker's hour and minute. It formats the result with the input's own pattern and stores
 * it in the input's value on every composition. Parsing and formatting both use UTC and the
 * current locale, so a stored value reads back as the same instant.
 */
package app.ui.form

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import locale.LocaleProvider
import ui.theme.getBranding
import validation.getErrorMessage

@Composable
fun FormDatePickerInput(dateInput: Input.DatePickerInput, error: Input.ValidationError?) {
    // A value that is missing or fails to parse falls back to the start date; if that fails too,
    // nothing is preselected.
    val selectedDate = parseDate(dateInput.value, dateInput.dateOrTimeFormat)
        ?: parseDate(dateInput.startDate, dateInput.dateOrTimeFormat)

    val minimumDate = parseDate(dateInput.minimumDate, dateInput.dateOrTimeFormat)

    val maximumDate = parseDate(dateInput.maximumDate, dateInput.dateOrTimeFormat)

    FormDatePicker(
        input = dateInput,
        initialDate = selectedDate?.time,
        minimumDate = minimumDate?.time,
        maximumDate = maximumDate?.time,
        error = error
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormDatePicker(
    input: Input.DatePickerInput,
    initialDate: Long?,
    minimumDate: Long?,
    maximumDate: Long?,
    error: Input.ValidationError?
) {
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = object : SelectableDates {
            // Only days within the optional minimum and maximum bounds can be picked
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Both bounds are inclusive and compared as raw milliseconds; a null bound leaves
                // that side open.
                return (minimumDate == null || utcTimeMillis >= minimumDate) && (maximumDate == null || utcTimeMillis <= maximumDate)
            }
        }
    )

    // Starts at the time of day of the initial date, so a held value keeps its time.
    val initialTime = initialDate?.let { Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it } }
    // With no initial date the time starts at 0:00.
    val timePickerState = rememberTimePickerState(initialTime?.get(Calendar.HOUR_OF_DAY) ?: 0, initialTime?.get(Calendar.MINUTE) ?: 0)

    // The picked day's milliseconds get the time picker's hour and minute in UTC; with no day
    // picked the text is null.
    val timeText = datePickerState.selectedDateMillis?.let { date ->
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
            timeInMillis = date
            set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            set(Calendar.MINUTE, timePickerState.minute)
        }
        formatDate(calendar.time, input.dateOrTimeFormat)
    }

    // Runs on every composition, so the input always holds the current selection, or null when no
    // day is picked.
    input.value = timeText

    val datePickerColors = DatePickerDefaults.colors(
        titleContentColor = MaterialTheme.getBranding().colors().accent()
    )

    DatePicker(
        state = datePickerState,
        title = null,
        headline = null,
        showModeToggle = false,
        colors = datePickerColors
    )

    // Date-only inputs never show the time picker, so their hour and minute stay at the starting
    // values.
    if (input.isDateTimeValue) {
        TimePicker(state = timePickerState)
    }

    // Error text shows below the pickers only when the error resolves to a message.
    val errorMessageText = error?.getErrorMessage(LocalContext.current)
    if (errorMessageText != null) {
        Text(
            text = errorMessageText,
            color = MaterialTheme.colorScheme.error
        )
    }
}

private fun parseDate(dateString: String?, format: String): Date? {
    return dateString?.let {
        // Any exception, including one from an invalid pattern, yields null, the same as a null
        // string.
        try {
            SimpleDateFormat(format, LocaleProvider.currentLocale()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(it)
        } catch (_: Exception) {
            null
        }
    }
}

private fun formatDate(date: Date?, format: String): String? {
    return date?.let {
        try {
            // Uses UTC and the same locale as parseDate, so formatting gives back the text that
            // was parsed.
            SimpleDateFormat(format, LocaleProvider.currentLocale()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(it)
        } catch (_: Exception) {
            null
        }
    }
}
