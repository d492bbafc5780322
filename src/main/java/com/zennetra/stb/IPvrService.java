/*
 * Defines a Binder IPC contract for a recording service and both of its sides. Stub is extended by
 * a service to receive calls, and Proxy is what a client gets from Stub.asInterface to send them.
 * Each Proxy method writes the interface token and its arguments into a Parcel, sends them under a
 * fixed transaction code, and reads back a status header and an int result. Stub.onTransact
 * matches the code, checks the token, reads the arguments in the order they were written, calls
 * the implementation and writes the result. Both sides must agree on code numbers and argument
 * order, because the Parcel does not mark field types.
 */
package com.zennetra.stb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Extends IInterface so every implementation can hand back the IBinder that carries it through
 * asBinder: Stub returns itself and Proxy returns the remote binder.
 */
public interface IPvrService extends IInterface {

    /**
     * Abstract because every service method is left to a subclass; this class supplies only the
     * Binder plumbing that turns incoming transactions into those calls.
     */
    public abstract static class Stub extends Binder implements IPvrService {
        /**
         * Every Proxy call writes this as its interface token, and enforceInterface checks it in
         * each case before any argument is read. The constructor also uses it as the key for
         * registering the local interface.
         */
        private static final String DESCRIPTOR = "com.zennetra.stb.IPvrService";
        /**
         * These constants hold the same numbers as the literal codes in the onTransact switch and
         * in the Proxy transact calls, so a number changed in only one place would deliver calls
         * to a different method.
         */
        static final int TRANSACTION_invoke = 8;
        static final int TRANSACTION_saveDelayRecord = 7;
        static final int TRANSACTION_sendSaveWorkPath = 6;
        static final int TRANSACTION_sendStartRecord = 3;
        static final int TRANSACTION_sendStartTimeshiftRecord = 2;
        static final int TRANSACTION_sendStopRecord = 5;
        static final int TRANSACTION_sendStopTimeshiftRecord = 1;
        static final int TRANSACTION_sendTimeshiftEnd = 10;
        static final int TRANSACTION_sendTimeshiftStart = 9;
        static final int TRANSACTION_startPipePvrRec = 4;
        static final int TRANSACTION_updateWorkPath = 11;

        public Stub()
        {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it
            // when a client in the same process calls asInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a null binder, the Stub itself when the binder lives in this process, and
         * a new Proxy otherwise. In the in-process case calls reach the implementation directly
         * with no Parcel copying, so invoke fills the caller's outData in place.
         */
        public static IPvrService asInterface(IBinder ibinder)
        {
            IPvrService ipvrservice;
            if(ibinder == null)
            {
                ipvrservice = null;
            } else
            {
                android.os.IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
                // The instanceof test makes sure the cast below only happens when the registered
                // local object really implements this interface; otherwise the binder is wrapped
                // in a Proxy.
                if(iinterface != null && (iinterface instanceof IPvrService))
                {
                    ipvrservice = (IPvrService)iinterface;
                } else
                {
                    ipvrservice = new Proxy(ibinder);
                }
            }
            return ipvrservice;
        }

        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Each handled case leaves through break and returns true, which tells the binder
         * framework the code was consumed. Unknown codes are passed to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch(code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            // INTERFACE_TRANSACTION: report the descriptor
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                return true;

            case 1:
                // If the token written by the caller does not match DESCRIPTOR, this throws before
                // the implementation runs or any argument is read.
                data.enforceInterface(DESCRIPTOR);
                boolean stopTimeshiftResult = sendStopTimeshiftRecord();
                // The no-exception header has to come before the result, because Proxy calls
                // readException before readInt; booleans travel as 1 for true and 0 for false.
                reply.writeNoException();
                reply.writeInt(stopTimeshiftResult ? 1 : 0);
                break;

            case 2:
                data.enforceInterface(DESCRIPTOR);
                boolean startTimeshiftResult = sendStartTimeshiftRecord();
                reply.writeNoException();
                reply.writeInt(startTimeshiftResult ? 1 : 0);
                break;

            case 3:
                data.enforceInterface(DESCRIPTOR);
                // The reads follow the order Proxy.sendStartRecord writes: chId, pvrTimeLen, mode,
                // then streamName. Reordering either side would hand the values to the wrong
                // parameters.
                int chId = data.readInt();
                int pvrTimeLen = data.readInt();
                int mode = data.readInt();
                String streamName = data.readString();
                boolean startRecordResult = sendStartRecord(chId, pvrTimeLen, mode, streamName);
                reply.writeNoException();
                reply.writeInt(startRecordResult ? 1 : 0);
                break;

            case 4:
                data.enforceInterface(DESCRIPTOR);
                // The order matches Proxy.startPipePvrRec: two ints, then the stream name.
                int pipeChId = data.readInt();
                int pipeTimeLen = data.readInt();
                String pipeStreamName = data.readString();
                boolean pipeResult = startPipePvrRec(pipeChId, pipeTimeLen, pipeStreamName);
                reply.writeNoException();
                reply.writeInt(pipeResult ? 1 : 0);
                break;

            case 5: //stop recording
                data.enforceInterface(DESCRIPTOR);
                // type is read before handle, matching the order Proxy.sendStopRecord writes them.
                int type = data.readInt();
                int handle = data.readInt();
                boolean stopRecordResult = sendStopRecord(type, handle);
                reply.writeNoException();
                reply.writeInt(stopRecordResult ? 1 : 0);
                break;

            case 6: //sendSaveWorkPath
                data.enforceInterface(DESCRIPTOR);
                // The string may arrive as null if the client passed null, and it is handed to the
                // implementation unchanged.
                String workPath = data.readString();
                boolean saveWorkPathResult = sendSaveWorkPath(workPath);
                reply.writeNoException();
                reply.writeInt(saveWorkPathResult ? 1 : 0);
            break;

            case 7:
                data.enforceInterface(DESCRIPTOR);
                // Eleven fields are read in the exact order Proxy.saveDelayRecord writes them.
                // param1_changed_time is the only long, taking eight bytes, so reading it as an
                // int would shift every later field.
                int param1_execute_notify = data.readInt();
                int isSub = data.readInt();
                int bookType = data.readInt();
                int param1_delay_hash_id = data.readInt();
                long param1_changed_time = data.readLong();
                int param1_rec_time = data.readInt();        
                String param1_delay_name = data.readString();
                int param1_netId = data.readInt();
                int param1_tpId = data.readInt();
                int param1_tsId = data.readInt();
                int param1_serviceId = data.readInt();
                boolean delayRecordResult = saveDelayRecord(param1_execute_notify, isSub,
                           bookType,
                           param1_delay_hash_id,
                           param1_changed_time,
                           param1_rec_time,        
                           param1_delay_name,
                           param1_netId,
                           param1_tpId,
                           param1_tsId,
                           param1_serviceId);
                reply.writeNoException();
                reply.writeInt(delayRecordResult ? 1 : 0);
                break;                 

            case 8:
                data.enforceInterface(DESCRIPTOR);
                // createByteArray gives null when the client wrote a null array, so the
                // implementation may receive null inData.
                byte inData[] = data.createByteArray();
                // inSize and outSize travel separately from the array lengths, and nothing here
                // checks them against those lengths.
                int inSize = data.readInt();
                int outLength = data.readInt();
                byte outData[];
                // a negative length means the caller passed no output buffer
                if(outLength < 0)
                {
                    outData = null;
                } else
                {
                    // The caller's array never crosses the process boundary; a fresh zeroed array
                    // of the requested size is allocated for the implementation to fill. For
                    // example, outLength 16 gives 16 zero bytes here.
                    outData = new byte[outLength];
                }
                int outSize = data.readInt();
                int invokeResult = invoke(inData, inSize, outData, outSize);
                reply.writeNoException();
                reply.writeInt(invokeResult);
                // The bytes follow the int result so that Proxy can read the result first; a null
                // outData is written as a null array.
                reply.writeByteArray(outData);
                break;

            case 9:
                data.enforceInterface(DESCRIPTOR);
                boolean timeshiftStartResult = sendTimeshiftStart();
                reply.writeNoException();
                reply.writeInt(timeshiftStartResult ? 1 : 0);
                break;

            case 10:
                data.enforceInterface(DESCRIPTOR);
                boolean timeshiftEndResult = sendTimeshiftEnd();
                reply.writeNoException();
                reply.writeInt(timeshiftEndResult ? 1 : 0);
                break;

            case 11:
                data.enforceInterface(DESCRIPTOR);
                String removePath = data.readString();
                // The int result is passed back as is, not reduced to 0 or 1 like the boolean
                // calls.
                int updateResult = updateWorkPath(removePath);
                reply.writeNoException();
                reply.writeInt(updateResult);
                break;
            }
            return true;
        }

        /**
         * Client-side implementation whose only state is the remote binder; each call obtains and
         * recycles its own pair of Parcels.
         */
        private static class Proxy implements IPvrService {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same token that every call writes first into its data Parcel.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            /**
             * Starts from true and clears it on a zero reply, which yields the same mapping as the
             * other boolean calls: zero is false, any other int is true. An exception from
             * transact or readException leaves before the return, and finally still recycles both
             * Parcels.
             */
            public boolean sendStopTimeshiftRecord() throws RemoteException
            {
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that waits for the service to write its
                    // reply, unlike a one-way call.
                    mRemote.transact(1, data, reply, 0);
                    // Rethrows an exception the service side recorded in the reply header, such as
                    // the one enforceInterface raises on a token mismatch; this must precede
                    // readInt.
                    reply.readException();
                    int value = reply.readInt();
                    if(value == 0)
                    {
                        result = false;
                    }
                }
                finally
                {
                    // Recycling hands both Parcels back to the pool, so neither may be touched
                    // after this point.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean sendStartTimeshiftRecord() throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if(value != 0)
                    {
                       result = true;
                   }
               }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean sendStartRecord(int chId, int pvrTimeLen, int mode, String streamName) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The write order here is the contract onTransact case 3 reads back.
                    data.writeInt(chId);
                    data.writeInt(pvrTimeLen);
                    data.writeInt(mode);
                    data.writeString(streamName);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if(value != 0)
                    {
                       result = true;
                   }
               }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean startPipePvrRec(int chId, int pvrTimeLen, String streamName) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as sendStartRecord, minus the mode field.
                    data.writeInt(chId);
                    data.writeInt(pvrTimeLen);
                    data.writeString(streamName);
                    mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if(value != 0)
                    {
                       result = true;
                   }
               }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean sendSaveWorkPath(String workPath) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null workPath is written as a null string and arrives as null on the
                    // service side.
                    data.writeString(workPath);
                    mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if(value != 0)
                    {
                       result = true;
                   }
               }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean sendStopRecord(int type, int handle) throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // type goes first and handle second, matching the reads in case 5.
                    data.writeInt(type);
                    data.writeInt(handle);
                    mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if(value != 0)
                    {
                       result = true;
                   }
               }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Returns from inside the try on a nonzero reply; the finally block still runs and
             * recycles both Parcels before the value reaches the caller.
             */
            public boolean saveDelayRecord(int param1_execute_notify, int isSub , int bookType
                        ,int param1_delay_hash_id
                        ,long param1_changed_time
                        ,int param1_rec_time
                        ,String param1_delay_name
                        ,int param1_netId
                        ,int param1_tpId
                        ,int param1_tsId
                        ,int param1_serviceId)
                        throws RemoteException
            {
                Parcel  param1_myparcel = Parcel.obtain();
                Parcel  param1_myparcel_backup = Parcel.obtain();
                try
                {
                    param1_myparcel.writeInterfaceToken(DESCRIPTOR);
                    param1_myparcel.writeInt(param1_execute_notify);
                    param1_myparcel.writeInt(isSub);
                    param1_myparcel.writeInt(bookType);
                    param1_myparcel.writeInt(param1_delay_hash_id);
                    // The long sits between ints, and case 7 must read it with readLong at this
                    // same position.
                    param1_myparcel.writeLong(param1_changed_time);
                    param1_myparcel.writeInt(param1_rec_time);
                    param1_myparcel.writeString(param1_delay_name);
                    param1_myparcel.writeInt(param1_netId);
                    param1_myparcel.writeInt(param1_tpId);
                    param1_myparcel.writeInt(param1_tsId);
                    param1_myparcel.writeInt(param1_serviceId);                    
                    // Code 7 routes this Parcel to the saveDelayRecord case in onTransact.
                    mRemote.transact(7, param1_myparcel, param1_myparcel_backup, 0);
                    param1_myparcel_backup.readException();
                    int value = param1_myparcel_backup.readInt();
                    if(value != 0)
                    {
                       return true;
                   }
               }
                finally
                {
                    param1_myparcel_backup.recycle();
                    param1_myparcel.recycle();
                }
                return false;
            }                        


            /**
             * Sends the output array's length rather than its contents. The service side then
             * allocates its own buffer of that size, fills it, and returns it to be copied into
             * outData. For example, an 8-byte outData sends 8, the service side fills a new 8-byte
             * array, and the reply's 8 bytes overwrite outData.
             */
            public int invoke(byte inData[], int inSize, byte outData[], int outSize)
                throws RemoteException
            {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inData);
                    data.writeInt(inSize);
                    if(outData == null)
                    {
                        // -1 tells onTransact the caller passed no output buffer.
                        data.writeInt(-1);
                    } else
                    {
                        data.writeInt(outData.length);
                    }
                    data.writeInt(outSize);
                    mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    if(outData != null)
                    {
                        // readByteArray copies the reply bytes into the caller's array and throws
                        // if the returned length differs from outData.length.
                        reply.readByteArray(outData);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean sendTimeshiftStart()
                throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Carries no arguments beyond the interface token; code 9 selects the
                    // sendTimeshiftStart case.
                    mRemote.transact(9, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if(value != 0)
                    {
                       result = true;
                   }
               }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean sendTimeshiftEnd()
                throws RemoteException
            {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 10 selects the sendTimeshiftEnd case, whose reply is a single int read
                    // as true when nonzero.
                    mRemote.transact(10, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if(value != 0)
                    {
                       result = true;
                   }
               }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Unlike the boolean calls, the int reply is returned unchanged to the caller.
             */
            public int updateWorkPath(String removePath)
                throws RemoteException
            {
                int result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(removePath);
                    mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }        
    }

    /**
     * Implemented by a Stub subclass on the service side and by Proxy on the client; in both paths
     * the int result reaches the caller unchanged.
     */
    int invoke(byte inData[], int inSize, byte outData[], int outSize)
        throws RemoteException;

    /**
     * Arguments are bound by position on the wire, not by name, so the parameter order here must
     * match the Proxy writes and the reads in onTransact.
     */
    boolean saveDelayRecord(int param1_book_execute, int isSub , int bookType
                        ,int param1_delay_hash_id
                        ,long param1_changed_time
                        ,int param1_rec_time
                        ,String param1_delay_name
                        ,int param1_netId
                        ,int param1_tpId
                        ,int param1_tsId
                        ,int param1_serviceId)
        throws RemoteException;

    boolean sendSaveWorkPath(String workPath)
        throws RemoteException;

    /**
     * In the remote path the boolean is true when the service side returned true, since it travels
     * as 1 and Proxy maps any nonzero value to true.
     */
    boolean sendStartRecord(int chId, int pvrTimeLen, int mode, String streamName)
        throws RemoteException;

    boolean sendStartTimeshiftRecord()
        throws RemoteException;

    boolean sendStopRecord(int type, int handle)
        throws RemoteException;

    boolean sendStopTimeshiftRecord()
        throws RemoteException;

    boolean sendTimeshiftEnd()
        throws RemoteException;

    boolean sendTimeshiftStart()
        throws RemoteException;

    boolean startPipePvrRec(int chId, int pvrTimeLen, String streamName)
        throws RemoteException;

    /**
     * The int result is not mapped to a boolean on either side.
     */
    int updateWorkPath(String removePath)
        throws RemoteException;
}
