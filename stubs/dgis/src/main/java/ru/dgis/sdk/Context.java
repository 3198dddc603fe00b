/*
 * Stand-in for the map SDK: the SDK context that DGis.initialize returns. It only keeps the
 * application context, the log options and the key source it was started with.
 */
package ru.dgis.sdk;

import ru.dgis.sdk.platform.KeySource;
import ru.dgis.sdk.platform.LogOptions;

public final class Context {
    private final android.content.Context applicationContext;
    private final LogOptions logOptions;
    private final KeySource keySource;

    Context(android.content.Context applicationContext, LogOptions logOptions, KeySource keySource) {
        this.applicationContext = applicationContext;
        this.logOptions = logOptions;
        this.keySource = keySource;
    }

    public android.content.Context getApplicationContext() {
        return applicationContext;
    }
}
