/*
 * Gives callers a PvrManager whose calls run on a real backend (OpenPvr) when StbUtil reports PVR
 * support, or on ClosePvr when it does not, both wrapped in the same reflective proxy.
 * checkRecordTaskNum uses that proxy to count recordings. A new backend and proxy are built on
 * every call, and nothing is cached.
 */
package com.zennetra.stb;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public class PvrCallBack implements InvocationHandler {
    private Object obj;

    public PvrCallBack(Object obj) {
        this.obj = obj;
    }
    
    public static PvrManager pvrManager(Context context){
        PvrManager mPvrManager = null;
        if(StbUtil.isSupportPVR()){
            OpenPvr openPvr = new OpenPvr(context);
            Class<?> classType = openPvr.getClass();
            // The cast works only if OpenPvr itself declares PvrManager, because getInterfaces
            // lists only the interfaces a class declares directly. ClosePvr at 217 has the same
            // requirement.
            mPvrManager = (PvrManager) Proxy.newProxyInstance(classType.getClassLoader(), classType.getInterfaces(), new PvrCallBack(openPvr));
        }else{
            ClosePvr closePvr = new ClosePvr();
            Class<?> classType = closePvr.getClass();
            mPvrManager = (PvrManager) Proxy.newProxyInstance(classType.getClassLoader(), classType.getInterfaces(), new PvrCallBack(closePvr));
        }
        return mPvrManager;
    }

    public static int checkRecordTaskNum(Context context){
        // Returns 0 without building a proxy unless both the PVR support flag and the standby-type
        // property are true.
        if(StbUtil.isSupportPVR() && StbUtil.getPropertyStandbyType()){
            // RECORD_MODE_ALL asks for the list across every record mode, so the count includes
            // both local-file and pipe recordings.
            ArrayList<PvrManager.RecordEntity> recordList = pvrManager(context).getRecordList(PvrConstant.RECORD_MODE_ALL);
            if(recordList!=null){
                return recordList.size();
            }
        }
        return 0;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // A target exception arrives as InvocationTargetException and is unwrapped so that
        // callers receive the original exception thrown by the backend.
        try {
            return method.invoke(obj, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
