package app.ui;

import com.salesforce.android.smi.ui.UIConfiguration;

/**
 * Its single factory method takes a configuration, and implementers decide whether each call
 * returns a new instance.
 */
public interface UiClientProvider {

    /**
     * @param configuration the UI configuration to build from
     * @return the instance created for the given configuration
     */
    com.salesforce.android.smi.ui.UIClient createClient(UIConfiguration configuration);


}
