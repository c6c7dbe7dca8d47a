// Stand-in for the Godot engine: logs a deferred call into the script.
package org.godotengine.godot;

import android.util.Log;
import java.util.Arrays;

public class GodotLib {
	/**
	 * Logs at once instead of queueing a call into the script.
	 */
	public static void calldeferred(int p_id, String p_method, Object[] p_params) {
		Log.i("godot", p_id + "." + p_method + Arrays.toString(p_params));
	}
}
