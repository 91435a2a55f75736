/*
 * Declares a one-method Binder callback, onEventResult(type, data), through which a service
 * reports events to a client, possibly in another process. The nested proxy writes the interface
 * token and both strings into transaction code 1 and waits for the reply. The stub's onTransact
 * checks the token, reads the strings back in the same order and calls the implementation.
 */
package kr.co.dalnoria.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EventResultCallback extends IInterface {

    public static abstract class EventResultCallbackStub extends Binder implements EventResultCallback {

        public static final class EventResultCallbackProxy implements EventResultCallback {

            public IBinder remote;

            @Override // kr.co.dalnoria.player.EventResultCallback
            public final void onEventResult(String type, String data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultCallback");
                    request.writeString(type);
                    request.writeString(data);
                    this.remote.transact(1, request, reply, 0);
                    // Rethrows here any exception the receiving side wrote in place of
                    // writeNoException.
                    reply.readException();
                } finally {
                    // Done in finally so both parcels go back to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry the interface token
            if (1 <= i && i < 16777216) {
                data.enforceInterface("kr.co.dalnoria.player.IEventResultCallback");
            }
            // 1598968902 is the interface descriptor query
            if (i != 1598968902) {
                if (i != 1) {
                    return super.onTransact(i, data, reply, flags);
                }
                // Strings are read in the order the proxy wrote them, type then data.
                onEventResult(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            // Answers the descriptor query with the same string the token check enforces.
            reply.writeString("kr.co.dalnoria.player.IEventResultCallback");
            return true;
        }
    }

    void onEventResult(String type, String data) throws RemoteException;
}
