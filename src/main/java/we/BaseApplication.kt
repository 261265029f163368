package we

import android.app.Application

/** The application base class that MainApplication extends. */
open class BaseApplication : Application()
