/*
 * Defines the binder interface to the box's stb service and its marshalling. Stub.asInterface
 * gives the Stub itself inside the service's process and a Proxy elsewhere. The Proxy writes each
 * call's arguments into a Parcel under the method's transaction code, and onTransact reads them
 * back in the same order, calls the Stub subclass and writes the result. Both sides must agree on
 * the descriptor, the codes and the order of every field.
 */
package com.zennetra.stb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The box's "stb" system service as StbManager reaches it: book-event responders by client id and
 * the program name of the smart-EPG play.
 */
public interface IStbService extends IInterface {

    /**
     * The service subclasses this to implement the five methods; the constructor attaches it under
     * DESCRIPTOR so that queryLocalInterface can find it in the same process.
     */
    public abstract static class Stub extends Binder implements IStbService {
        /**
         * The Proxy writes this string first in every request and onTransact checks it, so both
         * ends must use the same value.
         */
        private static final String DESCRIPTOR = "com.zennetra.stb.IStbService";
        /**
         * One code per method. A Proxy method and its onTransact case must use the same number,
         * and renumbering breaks clients built against the old codes.
         */
        static final int TRANSACTION_addBookResponder = 1;
        static final int TRANSACTION_removeBookResponder = 2;
        static final int TRANSACTION_getBookResponderCount = 3;
        static final int TRANSACTION_setCurPlaySmartEpgPrgName = 4;
        static final int TRANSACTION_getCurPlaySmartEpgPrgName = 5;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder in this process that attached DESCRIPTOR gives
         * back its local Stub, so calls skip parceling. Any other binder is wrapped in a new
         * Proxy.
         */
        public static IStbService asInterface(IBinder ibinder)
        {
            IStbService istbservice;
            if(ibinder == null)
            {
                istbservice = null;
            } else
            {
                android.os.IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
                if(iinterface != null && (iinterface instanceof IStbService))
                {
                    istbservice = (IStbService)iinterface;
                } else
                {
                    istbservice = new Proxy(ibinder);
                }
            }
            return istbservice;
        }

        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Runs on a binder thread of the service. Each handled case returns true, and an unknown
         * code is passed on to Binder.onTransact.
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

            case TRANSACTION_addBookResponder:
                // Throws a SecurityException, before any argument is read, when the request's
                // interface token is not DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                String clientId = data.readString();
                final IBinder responderBinder = data.readStrongBinder();
                IBookEventResponder responder = null;
                // A null binder stays a null responder. Any other binder is wrapped as it is, so
                // the implementation gets an IBookEventResponder whose asBinder returns the
                // caller's binder.
                if(responderBinder != null)
                {
                    responder = new IBookEventResponder() {
                        public IBinder asBinder() {
                            return responderBinder;
                        }
                    };
                }
                int addResult = addBookResponder(clientId, responder);
                // The no-exception marker comes before the result, so the Proxy's readException
                // finds no error and then reads the int.
                reply.writeNoException();
                reply.writeInt(addResult);
                break;

            case TRANSACTION_removeBookResponder:
                data.enforceInterface(DESCRIPTOR);
                int removeResult = removeBookResponder(data.readString());
                reply.writeNoException();
                reply.writeInt(removeResult);
                break;

            case TRANSACTION_getBookResponderCount:
                data.enforceInterface(DESCRIPTOR);
                int count = getBookResponderCount();
                reply.writeNoException();
                reply.writeInt(count);
                break;

            case TRANSACTION_setCurPlaySmartEpgPrgName:
                data.enforceInterface(DESCRIPTOR);
                setCurPlaySmartEpgPrgName(data.readString());
                reply.writeNoException();
                break;

            case TRANSACTION_getCurPlaySmartEpgPrgName:
                data.enforceInterface(DESCRIPTOR);
                String prgName = getCurPlaySmartEpgPrgName();
                reply.writeNoException();
                reply.writeString(prgName);
                break;
            }
            return true;
        }

        /**
         * Client side, holding the remote binder. Each method obtains two Parcels, writes the
         * token and arguments, transacts synchronously and reads the reply.
         */
        private static class Proxy implements IStbService {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            public int addBookResponder(String clientId, IBookEventResponder bookResponder) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The token goes first because onTransact's enforceInterface reads it before
                    // the arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(clientId);
                    // A null responder is sent as a null binder, which onTransact turns back into
                    // a null responder.
                    data.writeStrongBinder(bookResponder != null ? bookResponder.asBinder() : null);
                    // Flags 0 makes this a two-way call, so transact blocks until the service has
                    // written its reply.
                    mRemote.transact(TRANSACTION_addBookResponder, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply; only after that is
                    // the result read.
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    // Both Parcels go back to the pool in finally, so a failing transact or
                    // readException does not leak them.
                    reply.recycle();
                    data.recycle();
                }
            }

            public int removeBookResponder(String clientId) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(clientId);
                    mRemote.transact(TRANSACTION_removeBookResponder, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getBookResponderCount() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getBookResponderCount, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Still a two-way call with a reply Parcel although nothing is returned, so exceptions
             * from the service reach the caller.
             */
            public void setCurPlaySmartEpgPrgName(String curPlayPrgName) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(curPlayPrgName);
                    mRemote.transact(TRANSACTION_setCurPlaySmartEpgPrgName, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getCurPlaySmartEpgPrgName() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCurPlaySmartEpgPrgName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * The service's Stub subclass implements these; through a Proxy each call blocks until the
     * service replies and can throw RemoteException.
     */
    public int addBookResponder(String clientId, IBookEventResponder bookResponder) throws RemoteException;

    public int removeBookResponder(String clientId) throws RemoteException;

    public int getBookResponderCount() throws RemoteException;

    public void setCurPlaySmartEpgPrgName(String curPlayPrgName) throws RemoteException;

    public String getCurPlaySmartEpgPrgName() throws RemoteException;
}
