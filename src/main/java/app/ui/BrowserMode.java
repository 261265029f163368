package app.ui;

/**
 * Where a web link is opened.
 */
public enum BrowserMode {

    /**
     * Opens the link in a browser outside the application.
     */
    ExternalBrowser,

    /**
     * Opens the link in a view within the application.
     */
    InlineBrowser
}
