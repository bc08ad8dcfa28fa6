/*
 * An Action with no target and no placeholder whose completion and error callbacks do nothing, so
 * results and failures of its request are dropped.
 */
package com.lantemex;

import android.graphics.Bitmap;

final class NoopAction extends Action {
    NoopAction(Dispatcher dispatcher, Request data, int memoryPolicy,
               int networkPolicy, Object tag, String key) {
        super(dispatcher, null, data, memoryPolicy, networkPolicy, 0, null, key, tag, false);
    }

    @Override
    void complete(Bitmap result, LoadedFrom from) {
    }

    @Override
    public void error() {
    }
}
