/*
 * Defines a cross-process Binder interface for a connection service: connecting to or
 * disconnecting from a URL, querying connection state and a token record, sending commands,
 * requests and messages, and registering EventResultCallback listeners. The proxy turns each call
 * into a numbered transaction whose Parcel holds the interface token followed by the arguments.
 * The stub's onTransact checks the token, reads the arguments in the same order, calls the
 * implementing method and writes an exception marker followed by any result. Each method's code
 * and argument order must match on both sides, or calls decode as the wrong method or garbage.
 */
package kr.co.dalnoria.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import kr.co.dalnoria.player.socket.RemoteIOService;

public interface EventResultMessage extends IInterface {

    /**
     * Implementations extend this stub to serve incoming calls; being a Binder, it is itself the
     * IBinder handed to clients, so asBinder returns this.
     */
    public static abstract class EventResultMessageStub extends Binder implements EventResultMessage {

        public static final int NONE = 0;

        public static final class EventResultMessageProxy implements EventResultMessage {

            public IBinder remote;

            /**
             * Sent as code 8 with the URL as the only argument; flags 0 makes the call block until
             * the service replies.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final void connect(String tempUrl) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Must equal the descriptor passed to enforceInterface in onTransact,
                    // otherwise the stub rejects the call with a SecurityException.
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    request.writeString(tempUrl);
                    this.remote.transact(8, request, reply, 0);
                    // Rethrows on this side any exception the service reported, so a failure in
                    // the remote method surfaces to the caller.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 4, no arguments.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final void disconnect() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    this.remote.transact(4, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 7, no arguments; the result comes back as a presence flag followed by the
             * parcelled record.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final RemoteIOService.TokenInfo getTokenInfo() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    this.remote.transact(7, request, reply, 0);
                    reply.readException();
                    // The stub writes 1 then the TokenInfo, or only 0 for null, so a reply of 0
                    // yields null without calling CREATOR.
                    return (RemoteIOService.TokenInfo) (reply.readInt() != 0 ? RemoteIOService.TokenInfo.CREATOR.createFromParcel(reply) : null);
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 5; the boolean comes back as an int.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final boolean isConnected() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    this.remote.transact(5, request, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 the stub writes.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 6, same int-encoded boolean reply as isConnected.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final boolean isConnecting() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    this.remote.transact(6, request, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 3, one string argument.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final void sendCommand(String command) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    request.writeString(command);
                    this.remote.transact(3, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 11, one string argument.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final void sendMessage(String data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    request.writeString(data);
                    this.remote.transact(11, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 10, one string argument.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final void sendRequest(String data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    request.writeString(data);
                    this.remote.transact(10, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 9; it carries a URL string like connect but uses its own code, so the two can't
             * be swapped.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final void setUrl(String tempUrl) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    request.writeString(tempUrl);
                    this.remote.transact(9, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 2; returns the service's answer decoded from 1 or 0.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final boolean unregisterCallback(EventResultCallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    // Sends the callback's binder rather than the object; a null callback writes a
                    // null binder, which the stub turns back into a null argument.
                    request.writeStrongInterface(callback);
                    this.remote.transact(2, request, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Code 1, same encoding as unregisterCallback.
             */
            @Override // kr.co.dalnoria.player.EventResultMessage
            public final boolean registerCallback(EventResultCallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("kr.co.dalnoria.player.IEventResultMessage");
                    request.writeStrongInterface(callback);
                    this.remote.transact(1, request, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Returns the remote handle, not this proxy.
             */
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
            // Left null when the incoming binder is null, so register or unregister then receives
            // null.
            EventResultCallback eventResultCallback = null;
            // Only user transaction codes carry the interface token
            if (1 <= i && i < 16777216) {
                data.enforceInterface("kr.co.dalnoria.player.IEventResultMessage");
            }
            // 1598968902 is the interface descriptor query
            if (i != 1598968902) {
                boolean result = false;
                // Code table shared with the proxy: 1 register, 2 unregister, 3 sendCommand, 4
                // disconnect, 5 isConnected, 6 isConnecting, 7 getTokenInfo, 8 connect, 9 setUrl,
                // 10 sendRequest, 11 sendMessage.
                switch (i) {
                    case 1: {
                        IBinder binder = data.readStrongBinder();
                        if (binder != null) {
                            // A binder living in this process returns its local object, which is
                            // used directly; otherwise the result is null and the binder is
                            // wrapped in a proxy so calls travel back through transact.
                            IInterface localInterface = binder.queryLocalInterface("kr.co.dalnoria.player.IEventResultCallback");
                            if (localInterface == null || !(localInterface instanceof EventResultCallback)) {
                                EventResultCallback.EventResultCallbackStub.EventResultCallbackProxy proxy = new EventResultCallback.EventResultCallbackStub.EventResultCallbackProxy();
                                eventResultCallback = proxy;
                                proxy.remote = binder;
                            } else {
                                eventResultCallback = (EventResultCallback) localInterface;
                            }
                        }
                        // The result is written only after writeNoException, matching the order
                        // the proxy reads it.
                        result = registerCallback(eventResultCallback);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        break;
                    }
                    // Same binder-to-callback conversion as case 1, then the unregister result is
                    // returned the same way.
                    case 2: {
                        IBinder binder = data.readStrongBinder();
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("kr.co.dalnoria.player.IEventResultCallback");
                            if (localInterface == null || !(localInterface instanceof EventResultCallback)) {
                                EventResultCallback.EventResultCallbackStub.EventResultCallbackProxy proxy = new EventResultCallback.EventResultCallbackStub.EventResultCallbackProxy();
                                eventResultCallback = proxy;
                                proxy.remote = binder;
                            } else {
                                eventResultCallback = (EventResultCallback) localInterface;
                            }
                        }
                        result = unregisterCallback(eventResultCallback);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        break;
                    }
                    case 3:
                        sendCommand(data.readString());
                        reply.writeNoException();
                        break;
                    case 4:
                        disconnect();
                        reply.writeNoException();
                        break;
                    case 5:
                        result = isConnected();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        break;
                    case 6:
                        result = isConnecting();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        break;
                    case 7:
                        // A null record becomes a lone 0; a present one becomes 1 followed by its
                        // fields, as the proxy's getTokenInfo expects.
                        RemoteIOService.TokenInfo tokenInfo = getTokenInfo();
                        reply.writeNoException();
                        if (tokenInfo != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value.
                            tokenInfo.writeToParcel(reply, 1);
                            break;
                        } else {
                            reply.writeInt(0);
                            break;
                        }
                    case 8:
                        connect(data.readString());
                        reply.writeNoException();
                        break;
                    case 9:
                        setUrl(data.readString());
                        reply.writeNoException();
                        break;
                    case 10:
                        sendRequest(data.readString());
                        reply.writeNoException();
                        break;
                    case 11:
                        sendMessage(data.readString());
                        reply.writeNoException();
                        break;
                    default:
                        // Unknown codes go to Binder, which handles its own system codes and
                        // returns false for the rest.
                        return super.onTransact(i, data, reply, flags);
                }
            } else {
                // Descriptor query reply, the same string every user call's token is checked
                // against.
                reply.writeString("kr.co.dalnoria.player.IEventResultMessage");
            }
            // Returning true tells Binder the code was handled and the reply is valid.
            return true;
        }
    }

    /**
     * Over Binder from another process this runs on a Binder thread, not the caller's thread.
     */
    void connect(String tempUrl) throws RemoteException;

    void disconnect() throws RemoteException;

    void setUrl(String tempUrl) throws RemoteException;

    boolean isConnected() throws RemoteException;

    /**
     * May receive null when the caller passed null; the result reaches the caller as 1 or 0.
     */
    boolean unregisterCallback(EventResultCallback callback) throws RemoteException;

    boolean isConnecting() throws RemoteException;

    void sendMessage(String data) throws RemoteException;

    boolean registerCallback(EventResultCallback callback) throws RemoteException;

    void sendRequest(String data) throws RemoteException;

    /**
     * May return null; the stub then writes only a 0 flag and the proxy hands back null.
     */
    RemoteIOService.TokenInfo getTokenInfo() throws RemoteException;

    void sendCommand(String command) throws RemoteException;
}
