/*
 * Keeps one broadcast receiver in the nested Holder and reacts to one broadcast action, whose name
 * is stored encoded. When the network type changes to a connected one after having been 0, it
 * calls each registered listener. register subscribes that instance under a permission and at once
 * passes it any sticky intent returned, so lastType starts from the current network. unregister
 * detaches the instance only once register has run. The action, permission and filter strings are
 * stored encoded and turned back into text by decode.
 */
package cn.zenbedex.android.device.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.zenbedex.android.device.util.ConnectionChecker;

import java.util.ArrayList;
import java.util.List;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * addListener is the only writer, so onReceive can cast this raw list to ConnectivityListener
     * elements.
     */
    private List listeners = new ArrayList();
    /**
     * Set at the end of register, so unregister does not ask the platform to remove a receiver
     * that was never added, which it would reject with an exception.
     */
    private static boolean registered;
    /**
     * Stays -1 until the first matching broadcast has been handled.
     */
    private int lastType = -1;

    public static void unregister(Context _context) {
        if (registered) {
            _context.unregisterReceiver(Holder.getInstance());
        }
    }

    @Override
    public final void onReceive(Context _context, Intent _intent) {
        try {
            // A null intent, or any action other than the decoded one, is ignored.
            if (_intent != null && decode("15707569627972353f746e2532737e7f3f12737e7f74796862606062727963747670767d", 0x53).equals(_intent.getAction())) {
                int type = ConnectionChecker.getNetworkType(_context);
                // Repeated broadcasts for the same type are skipped, so listeners hear each change
                // once.
                if(this.lastType != type) {
                    if(ConnectionChecker.isConnected(_context)) {
                        for (Object listener : this.listeners) {
                        }

                        // listeners are only notified when coming back from type 0
                        if(this.lastType == 0) {
                            // Example: going from type 0 to type 1 while connected calls every
                            // non-null listener; going from 1 to 2 only records 2.
                            for (ConnectivityListener listener : (List<ConnectivityListener>) this.listeners) {
                                if (listener != null) {
                                    listener.onChanged();
                                }
                            }
                        }
                    } else {
                        for (Object listener : this.listeners) {
                        }
                    }

                    // Recorded whether or not the device is connected, so a later move away from 0
                    // can be seen.
                    this.lastType = type;
                }
            }

        } catch (Throwable ignored) {
        }
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(decode("1532372b203b30777d362c6770313c3d7d50313c3d363b2a20222220303b21363432343f", 17));
        // registerReceiver returns the current sticky intent for the filter, if there is one;
        // handing it to onReceive seeds lastType at once.
        Intent statusIntent = context.registerReceiver(ConnectivityReceiver.Holder.getInstance(), filter, decode("177977362b60626a716f756f7374353965687b70727767722f2f65", 89), null);
        if (statusIntent != null) {
            ConnectivityReceiver.Holder.getInstance().onReceive(context, statusIntent);
        }
        registered = true;
    }

    /**
     * Null listeners and ones already in the list are skipped, so each listener is called at most
     * once per change.
     */
    public static void addListener(ConnectivityListener listener) {
        if (listener != null) {
            if (!ConnectivityReceiver.Holder.getInstance().listeners.contains(listener)) {
                ConnectivityReceiver.Holder.getInstance().listeners.add(listener);
            }
        }
    }

    /**
     * Parses hex the same way as the other decode helper, but the first byte is XORed with a fixed
     * value and the chain constant comes from k ^ 0x2c; for example, k = 0x53 gives 0x7f.
     */
    private static String decode(String s, int k) {
        try{
            //数据解密
            int len = s.length()/2;
            char[] chars = s.toCharArray();
            char[] hexArray ={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
            byte[] bytes = new byte[len];
            for (int pos = 0; pos < len; pos++) {
                bytes[pos] =(byte)(new String(hexArray).indexOf(chars[pos << 1]) << 4 | new String(hexArray).indexOf(chars[(pos << 1) + 1]));
            }

            int i = 0;
            byte base = (byte)(k ^ 0x2c);
            bytes[i] = (byte) (bytes[i++] ^ 0x74);
            for (; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i -1] ^ base);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    public interface ConnectivityListener {
        void onChanged();
    }

    /**
     * The static initializer runs on first use of Holder, so class loading creates the single
     * receiver lazily and only once.
     */
    public static final class Holder {
        private static final ConnectivityReceiver INSTANCE;

        public static ConnectivityReceiver getInstance() {
            return INSTANCE;
        }

        static {
            ConnectivityReceiver receiver = new ConnectivityReceiver();
            INSTANCE = receiver;
        }
    }
}
