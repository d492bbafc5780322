/*
 * Bundles a caller name, a password and a RequestDatas payload; each setter stores what it is
 * given and each getter returns it unchanged, with no validation.
 */
package com.calvavex.entity.hardware;

public class RemoteReqData {
    private String callerName;
    private String password;
    private RequestDatas requestDatas;

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public RequestDatas getRequestDatas() {
        return requestDatas;
    }

    public void setRequestDatas(RequestDatas requestDatas) {
        this.requestDatas = requestDatas;
    }
}
