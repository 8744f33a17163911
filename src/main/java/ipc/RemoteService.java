/*
 * The easy-test companion's binder interface, as the AIDL compiler writes it for:
 * interface RemoteService { void register(String info); boolean deliver(String message); void notifyState(int state); }
 */
package ipc;

/**
 * Binder contract for three calls. Stub decodes incoming transactions and calls the
 * implementation, Proxy encodes each call into a Parcel, and asInterface chooses between them.
 * Both sides must write and read arguments in the same order.
 */
public interface RemoteService extends android.os.IInterface {
    /** Default implementation for RemoteService. */
    public static class Default implements RemoteService {
        @Override
        public void register(String info) throws android.os.RemoteException {
        }

        @Override
        public boolean deliver(String message) throws android.os.RemoteException {
            // This no-op implementation reports that nothing was delivered.
            return false;
        }

        @Override
        public void notifyState(int state) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // Null, so this object has no binder to hand to another process.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements RemoteService {
        /**
         * Written as the interface token by every Proxy call and checked in onTransact; both
         * processes must use the same string.
         */
        private static final String DESCRIPTOR = "ipc.RemoteService";
        /**
         * Codes are fixed offsets from FIRST_CALL_TRANSACTION and are shared by Proxy and Stub;
         * reordering them changes which method a peer built with the old numbering would call.
         */
        static final int TRANSACTION_register = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_deliver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_notifyState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ipc.RemoteService interface, generating a proxy if needed.
         */
        public static RemoteService asInterface(android.os.IBinder obj) {
            // A null binder gives null, not a Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the binder is the stub itself, so calls are plain Java calls
            // with no parceling.
            if (((iin != null) && (iin instanceof RemoteService))) {
                return ((RemoteService) iin);
            }
            // In another process the binder is wrapped, so each method becomes a transact call.
            return new RemoteService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Returns true for the codes it handles and passes any other code on to Binder.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            // Only call codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION do not. enforceInterface throws SecurityException on a
            // mismatch.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query with the interface name.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_register: {
                    String _arg0 = data.readString();
                    this.register(_arg0);
                    // The success header must come before any result, because Proxy calls
                    // readException first.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deliver: {
                    String _arg0 = data.readString();
                    boolean _result = this.deliver(_arg0);
                    reply.writeNoException();
                    // A boolean travels as an int: true as 1, false as 0.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_notifyState: {
                    int _arg0 = data.readInt();
                    this.notifyState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed above get Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements RemoteService {
            /**
             * Every call goes through this binder's transact.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void register(String info) throws android.os.RemoteException {
                // Parcels come from a pool; the finally block recycles both of them even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(info);
                    // Flags 0 make the call synchronous: it blocks until the other side replies.
                    mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
                    // Rethrows here an exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean deliver(String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_deliver, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int reads as true, matching Stub's 1 or 0.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // Returned only after both parcels have been recycled.
                return _result;
            }

            @Override
            public void notifyState(int state) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    // Blocks until the remote notifyState returns, even though no result is read.
                    mRemote.transact(Stub.TRANSACTION_notifyState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Takes one string and returns nothing.
     */
    public void register(String info) throws android.os.RemoteException;

    /**
     * Returns the implementation's boolean; across processes it travels as an int.
     */
    public boolean deliver(String message) throws android.os.RemoteException;

    /**
     * Sends one int and returns nothing.
     */
    public void notifyState(int state) throws android.os.RemoteException;
}
