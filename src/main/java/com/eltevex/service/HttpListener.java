package com.eltevex.service;

public interface HttpListener {

    /**
     * 请求成功的时候调用
     * 
     * @param result
     *            请求成功后返回服务端的数据
     */
    void onSuccess(String result);

    /**
     * 请求失败的时候调用
     * 
     * @param errorcode
     *            请求失败在返回的状态码
     * @param result
     *            请求失败后返回服务端的数据
     */
    void onFail(int errorcode, String result);
}
