package com.calvavex.entity.hardware;

import java.io.Serializable;

/**
 * Data part of a RemoteReqData request.
 */
public class RequestDatas implements Serializable {

	private static final long serialVersionUID = 1L;

}
