package com.zennetra.stb;

import android.os.IInterface;

/**
 * A client's book-event responder, registered with the "stb" service under the client's id
 * (StbManager.addBookResponder). It is passed through the service as a binder.
 */
public interface IBookEventResponder extends IInterface {
}
