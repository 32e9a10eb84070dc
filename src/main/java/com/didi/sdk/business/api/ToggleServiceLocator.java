/*
 * Reads feature toggles through Apollo as one shared instance: init hands the config's params
 * function to Apollo's request handler, reload asks for the toggles again, and the getToggle forms
 * read a toggle, some after registering a listener for its changes.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.apollo.core.GlobalParamsRequestHandler;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class ToggleServiceLocator implements ToggleServiceProvider {

    private static final ToggleServiceLocator INSTANCE = new ToggleServiceLocator();

    public static ToggleServiceLocator getInstance() {
        return INSTANCE;
    }

    /** Sets the service up: every toggle request carries the config's params. */
    public void init(ToggleServiceConfig config) {
        Apollo.setRequestHandler(new GlobalParamsRequestHandler(config.getParams()));
    }

    /** Asks for the toggles again, such as when the driver logs in or out. */
    public void reload() {
        Apollo.reload();
    }

    @Override
    public IToggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    @Override
    public IToggle getToggle(String name, ToggleListener listener) {
        // This form passes false as defaultAllow.
        return getToggle(name, false, listener);
    }

    @Override
    public IToggle getToggle(String name, boolean defaultAllow, ToggleListener listener) {
        // The listener is registered before the read, and listener::onToggleChanged adapts it to
        // Apollo's own listener type.
        Apollo.addToggleListener(name, listener::onToggleChanged);
        return Apollo.getToggle(name, defaultAllow);
    }
}
