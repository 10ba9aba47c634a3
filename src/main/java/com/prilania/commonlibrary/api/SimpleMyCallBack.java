package com.prilania.commonlibrary.api;

import com.orhanobut.logger.Logger;
import com.prilania.commonlibrary.entitys.APIException;

/**
 * Result of one request, delivered on the main thread.
 */
public abstract class SimpleMyCallBack<T> {

    public abstract void onNext(T t);

    /**
     * Logs the error; subclasses that override it call super.
     */
    public void onError(APIException e) {
        Logger.e(e, e.getMessage());
    }
}
