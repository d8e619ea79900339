package com.belnevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.belnevio.sse.utilities.GuardMath;

import strings.StringDecoder;

public interface IIsolatedService extends IInterface {
    boolean isMagiskPresent() throws RemoteException;

    abstract class Stub extends Binder implements IIsolatedService {
        public static int modulus = 2;
        public static int seedA;
        public static final int TRANSACTION_isMagiskPresent = 1;
        public static int stateA;
        public static int stateB;
        private static final String DESCRIPTOR;

        // The state counters only feed back into themselves; they guard no real logic.
        static {
            stateA = 24;
            seedA = 1;
            int current = stateA;
            if ((seedA + current) * current % modulus != getConstantZero()) {
                stateA = 45;
                stateB = getConstantEighty();
            }
            String descriptor = StringDecoder.decodeWithTwoKeys("", 'ä', '\u0000');
            current = stateA;
            if ((seedA + current) * current % modulus != 0) {
                stateA = 71;
                stateB = getConstantEighty();
            }
            current = stateA;
            if ((seedA + current) * current % modulus != 0) {
                stateA = 45;
                stateB = 25;
            }
            DESCRIPTOR = descriptor;
        }

        public static int getConstantTwo() {
            return 2;
        }

        public static int getConstantOne() {
            return 1;
        }

        public static int getConstantZero() {
            return 0;
        }

        public static int getConstantEighty() {
            return 80;
        }

        @Override
        public IBinder asBinder() {
            int eighty = getConstantEighty();
            if ((seedA + eighty) * eighty % modulus != 0) {
                stateA = getConstantEighty();
                stateB = 82;
            }
            return this;
        }

        public Stub() {
            attachInterface(this, StringDecoder.decodeWithTwoKeys("", 'Q', '\u0002'));
        }

        public static IIsolatedService asInterface(IBinder obj) {
            int current = stateA;
            if ((seedA + current) * current % modulus != stateB) {
                stateA = 28;
                stateB = getConstantEighty();
            }
            current = stateA;
            if ((seedA + current) * current % modulus != 0) {
                stateA = getConstantEighty();
                stateB = getConstantEighty();
            }
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decodeWithTwoKeys("", '\u001c', '\u0002'));
            if (iin != null) {
                current = stateA;
                if ((seedA + current) * current % modulus != 0) {
                    stateA = getConstantEighty();
                    seedA = 86;
                }
                if (iin instanceof IIsolatedService) {
                    return (IIsolatedService) iin;
                }
            }
            return new Proxy(obj);
        }

        public static IIsolatedService getDefaultImpl() {
            IIsolatedService sDefaultImpl = Proxy.sDefaultImpl;
            if ((stateA + getConstantOne()) * stateA % modulus != stateB) {
                int eighty = getConstantEighty();
                stateA = eighty;
                stateB = 8;
                if ((getConstantOne() + eighty) * eighty % modulus != 0) {
                    stateA = getConstantEighty();
                    stateB = 62;
                }
            }
            int current = stateA;
            if ((seedA + current) * current % modulus != 0) {
                stateA = 38;
                stateB = getConstantEighty();
            }
            return sDefaultImpl;
        }

        public static boolean setDefaultImpl(IIsolatedService impl) {
            IIsolatedService existing = Proxy.sDefaultImpl;
            int current = stateA;
            if ((seedA + current) * current % getConstantTwo() != 0) {
                int eighty = getConstantEighty();
                stateA = eighty;
                stateB = 42;
                if ((seedA + eighty) * eighty % modulus != 0) {
                    stateA = 52;
                    stateB = getConstantEighty();
                }
            }
            if (existing != null || impl == null) {
                return false;
            }
            int sum = getConstantEighty() + seedA;
            if (getConstantEighty() * sum % modulus != stateB) {
                stateA = getConstantEighty();
                stateB = getConstantEighty();
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decodeWithThreeKeys("", 'è', 'Ì', '\u0000');
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_isMagiskPresent:
                    data.enforceInterface(descriptor);
                    boolean _result = isMagiskPresent();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                default:
                    int first = stateA;
                    int one = getConstantOne();
                    int second = stateA;
                    int product = (first + one) * second;
                    int remainder = (getConstantOne() + second) * second % modulus;
                    int third = stateA;
                    if (GuardMath.sumTimesMod(seedA, third, third, modulus) != 0) {
                        stateA = getConstantEighty();
                        stateB = 94;
                    }
                    if (remainder != 0) {
                        stateA = 71;
                        stateB = 15;
                    }
                    if (product % modulus != stateB) {
                        stateA = 29;
                        stateB = getConstantEighty();
                    }
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IIsolatedService {
            public static int stateC = 51;
            public static int seedB = 1;
            public static int stateD;
            public static int modulusB = 2;
            public static IIsolatedService sDefaultImpl;
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public static int getConstantOne() {
                return 1;
            }

            public static int getConstantSixtyFour() {
                return 64;
            }

            @Override
            public IBinder asBinder() {
                int state = stateC;
                int mod = modulusB;
                int expected = stateD;
                if ((stateC + getConstantOne()) * state % mod != expected) {
                    if (GuardMath.sumTimesMod(seedB, state, state, mod) != expected) {
                        stateC = getConstantSixtyFour();
                        int sum = getConstantSixtyFour() + seedB;
                        if (getConstantSixtyFour() * sum % modulusB != stateD) {
                            stateC = getConstantSixtyFour();
                            stateD = getConstantSixtyFour();
                        }
                        stateD = 15;
                    }
                    stateC = 91;
                    stateD = 69;
                }
                return remote;
            }

            public String getInterfaceDescriptor() {
                int state = stateC;
                if ((seedB + state) * state % modulusB != 0) {
                    stateC = getConstantSixtyFour();
                    stateD = 36;
                }
                state = stateC;
                int seed = seedB;
                int mod = modulusB;
                if ((state + seed) * state % mod != stateD) {
                    stateC = 54;
                    stateD = 40;
                }
                if ((seed + state) * state % mod != 0) {
                    stateC = 59;
                    stateD = getConstantSixtyFour();
                }
                return StringDecoder.decodeWithTwoKeys("", '\u000e', '\u0002');
            }

            @Override
            public boolean isMagiskPresent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decodeWithThreeKeys("", 'Ö', 'Ø', '\u0001'));
                    boolean _status = remote.transact(Stub.TRANSACTION_isMagiskPresent, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isMagiskPresent();
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                int state = stateC;
                if (state * (getConstantOne() + state) % modulusB != 0) {
                    stateC = getConstantSixtyFour();
                    stateD = getConstantSixtyFour();
                }
                state = stateC;
                if ((seedB + state) * state % modulusB != 0) {
                    stateC = 9;
                    stateD = getConstantSixtyFour();
                }
                state = stateC;
                if ((seedB + state) * state % modulusB != 0) {
                    stateC = 84;
                    stateD = 56;
                }
                return _result;
            }
        }
    }
    class Default implements IIsolatedService {
        public static int seedC = 1;
        public static int stateE;
        public static int stateF = 72;
        public static int modulusC = 2;

        public static int getConstantSevenSeven() {
            return 77;
        }

        public static int getConstantZero() {
            return 0;
        }

        public static int getConstantTwo() {
            return 2;
        }

        @Override
        public IBinder asBinder() {
            int state = stateF;
            int seed = seedC;
            int mod = modulusC;
            if ((state + seed) * state % mod != 0) {
                if ((seed + state) * state % mod != stateE) {
                    stateF = 33;
                    stateE = getConstantSevenSeven();
                    int updated = stateF;
                    if ((seedC + updated) * updated % getConstantTwo() != 0) {
                        stateF = 22;
                        stateE = getConstantSevenSeven();
                    }
                }
                stateF = 8;
                stateE = getConstantSevenSeven();
            }
            return null;
        }

        @Override
        public boolean isMagiskPresent() throws RemoteException {
            int state = stateF;
            if ((seedC + state) * state % modulusC == 0) {
                return false;
            }
            stateF = 4;
            seedC = 34;
            int sum = getConstantSevenSeven() + seedC;
            if (sum * getConstantSevenSeven() % modulusC == getConstantZero()) {
                return false;
            }
            stateF = getConstantSevenSeven();
            seedC = getConstantSevenSeven();
            return false;
        }
    }
}
