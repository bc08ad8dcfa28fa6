/*
 * Holds everything one image load needs to report back: the dispatcher and request, the target to
 * deliver to, memory and network policy bits, an error resource or drawable, a key, a tag and a
 * no-fade flag. Subclasses decide in complete and error what a finished or failed load does with
 * the target.
 */
package com.lantemex;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

abstract class Action {
    final Dispatcher dispatcher;
    final Object target;
    final Request request;
    final int memoryPolicy;
    final int networkPolicy;
    final int errorResId;
    final Drawable errorDrawable;
    final String key;
    final Object tag;
    final boolean noFade;

    Action(Dispatcher dispatcher, Object target, Request request, int memoryPolicy, int networkPolicy,
           int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
        this.dispatcher = dispatcher;
        this.target = target;
        this.request = request;
        this.memoryPolicy = memoryPolicy;
        this.networkPolicy = networkPolicy;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.key = key;
        this.tag = tag;
        this.noFade = noFade;
    }

    /**
     * Receives the decoded bitmap together with where it came from, as LoadedFrom names it.
     */
    abstract void complete(Bitmap result, LoadedFrom from);

    abstract void error();
}
