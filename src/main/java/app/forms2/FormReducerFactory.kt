/*
 * Turns a list of conversation-kit Field models into reducer functions for the form view.
 * createForm captures the fields, callbacks and styling, and returns a reducer that builds a whole
 * Form on each call. In that Form, each Text, Email or Select field becomes a FormField whose
 * builder lambda maps the edited view state back into an updated Field copy. createFieldsReducer
 * returns a simpler reducer that swaps in converted fields and text styling.
 */
package app.forms2

import formview.FieldState.EmailFieldState
import formview.FieldState.SelectFieldState
import formview.FieldState.TextFieldState
import formview.FieldsState
import formview.Form
import formview.FormField
import formview.SelectOption

import zendesk.conversationkit.android.model.Field

object FormReducerFactory {

    /**
     * Every argument is captured in the returned closure, so later changes to the caller's list or
     * map objects are seen by each new call of the reducer.
     */
    fun createForm(
        fields: List<Field>,
        onFormCompleted: (List<Field>) -> Unit,
        onFormFocusChanged: (Boolean) -> Unit,
        drawableLeft: Int,
        widthMatch: Boolean,
        onFormDisplayedFieldsChanged: (Any, String) -> Unit,
        mapOfDisplayedForm: Map<String, Any>,
        formId: String,
        drawableTint: Int,
        maxLines: Int,
        textGravity: Int,
        fontFamilyRes: Int,
        textSizeRes: Int,
        startPadding: Int,
        heightWrap: Boolean
    ): (Form) -> Form {
        // The incoming form is not read: each call builds a new Form from the captured arguments
        // alone.
        return fun(form: Form): Form {
            // copy receives its arguments by position and most of them are Int, so reordering
            // either list compiles but silently swaps styling values.
            val builder = Form.Builder()
                .setSettingsReducer { state ->
                    state.copy(
                        drawableLeft,
                        maxLines,
                        textGravity,
                        fontFamilyRes,
                        drawableTint,
                        textSizeRes,
                        startPadding,
                        widthMatch,
                        heightWrap
                    )
                }
            // Field kinds other than Text, Email and Select map to null and are dropped, so they
            // never show in the form; an empty input gives a form with no fields.
            val formFields = fields.mapNotNull { field ->
                when (field) {
                    is Field.Text -> {
                        // A null value in the view state becomes an empty string, so the Field
                        // handed back never holds null.
                        FormField.Text.Builder { state -> field.copy(value = state.value ?: "") }
                            .setBuildState {
                                TextFieldState.Builder()
                                    .setLabel(field.h())
                                    .setPlaceholder(field.g())
                                    .setName(field.d())
                                    .setId(field.b())
                                    .setValue(field.i())
                                    .build()
                            }
                            // Input type: capitalized words without suggestions for the requester name,
                            // capitalized sentences for any other text field.
                            .setFlags(
                                if (field.c() == "dataCapture.systemField.requester.name") {
                                    532481
                                } else {
                                    16385
                                }
                            )
                            .build()
                    }
                    is Field.Email -> {
                        // Same null-to-empty rule as text fields; only id, name and value seed the
                        // initial email state.
                        FormField.Email.Builder { state -> field.copy(value = state.value ?: "") }
                            .setBuildState {
                                EmailFieldState.Builder()
                                    .setId(field.b())
                                    .setName(field.d())
                                    .setValue(field.g())
                                    .build()
                            }
                            .build()
                    }
                    is Field.Select -> {
                        // Keeps the entries of field.g() whose b() id appears among the state's
                        // selected ids, in field.g() order; for example, entries with ids a, b, c
                        // and a selection of c, a give a, c, and unknown ids are ignored.
                        FormField.Select.Builder { state ->
                            val newSelectedOptions = field.g().filter { option ->
                                state.selectedOptions.map { it.id }.contains(option.b())
                            }
                            field.copy(selectedOptions = newSelectedOptions)
                        }
                            .setBuildState {
                                // Both the full choice list and the initial selection are wrapped
                                // as SelectOption built from b() and a().
                                SelectFieldState.Builder()
                                    .setId(field.b())
                                    .setName(field.d())
                                    .setOptions(field.g().map { SelectOption(it.b(), it.a()) })
                                    .setSelectedOptions(field.h().map { SelectOption(it.b(), it.a()) })
                                    .build()
                            }
                            .build()
                    }
                    else -> null
                }
            }
            // Callbacks and the form id are attached only after the fields, and build runs once
            // per reducer call.
            return builder
                .setFields(formFields)
                .setOnFormCompleted(onFormCompleted)
                .setOnFormFocusChanged(onFormFocusChanged)
                .setOnFormDisplayedFieldsChanged(onFormDisplayedFieldsChanged)
                .setMapOfDisplayedForm(mapOfDisplayedForm)
                .setFormId(formId)
                .build()
        }
    }

    fun createFieldsReducer(fields: List<Field>, textSizeRes: Int, textGravity: Int, fontFamilyRes: Int): (FieldsState) -> FieldsState {
        // The previous state is ignored and replaced by a new FieldsState.
        return fun(_: FieldsState): FieldsState {
            return FieldsState.Builder()
                .setFieldsReducer { state ->
                    state.copy(
                        fields = fields.map { FieldConverter.convert(it) },
                        fontFamilyRes = fontFamilyRes,
                        textSizeRes = textSizeRes,
                        textGravity = textGravity,
                    )
                }
                .build()
        }
    }
}
