package cn.zenbedex.android.collect.device;

import cn.zenbedex.android.collect.reflect.ReflectHelper;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 以给定的字符串列表为参数进行反射调用
 *
 */
final class ListInvokeHandler implements InvokeHandler {
	
	private String[] items;
	
	public ListInvokeHandler(String[] items) {
		this.items = items;
	}

	@Override
	public final Object invoke() {
		// Copies items into a mutable list because the reflective call takes a list argument; a
		// null items array throws here.
		ArrayList list = new ArrayList();
		Collections.addAll(list, items);
		// Both the target and the argument are resolved at call time from encoded strings, so a
		// wrong key or length fails only at runtime.
		return ReflectHelper.invokeStatic(decode("34411c031252520d1b02191617", 3), list, decode("21", 48));
	}

	/**
	 * 解码十六进制编码的混淆字符串
	 */
	private final static String decode(String key, int len) {
		String table = "0123456789abcdef";
		try {
			byte[] bKey = new byte[key.length() / 2];
			char[] data = key.toCharArray();
			for (int i = 0 ; i < bKey.length; i++) 
				bKey[i] = (byte) ((table.indexOf(data[(i * 2)]) << 4 | table.indexOf(data[(i * 2 + 1)])));
			// Each byte after the first is XORed with this seed and the previous decoded byte, so
			// decoding must run in order from the start.
			byte seed = (byte) (len ^ 0x1D);
			byte prev;
			// The first byte uses a fixed mask instead of the seed; an empty key throws here and
			// returns the empty string.
			bKey[0] = (byte) ((prev = (byte) (bKey[0] ^ 0x1B)));
			for (int i = 1; i < bKey.length; i++) 
				bKey[i] = (byte) ((prev = (byte) (prev ^ seed ^ bKey[i])));
			return new String(bKey,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields an empty string rather than an exception.
			return "";
		} 
	}
	

}
