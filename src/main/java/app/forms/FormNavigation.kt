package app.forms

/** Where a form's buttons move: the step before, the next step, or submitting the form. */
enum class FormNavigation { Back, Next, Submit }
