/*
 * Runs the share module in a Robolectric activity as the engine would, replaying the
 * semicolon-separated script in the calls property and printing every intent each step starts.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.content.Intent;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Plays the engine: loads the module and makes the calls in -Dcalls. */
@RunWith(RobolectricTestRunner.class)
public class GodotShareExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.setupActivity(Activity.class);
		Godot.SingletonBase module = GodotShare.initialize(activity);
		// The leading load entry lets intents started during initialize print before any scripted
		// call.
		for (String call : ("load;" + System.getProperty("calls")).split(";")) {
			String[] words = call.split(",");
			for (Method method : module.getClass().getMethods())
				if (method.getName().equals(words[0]) && Arrays.asList(module.methods).contains(words[0])) {
					Class<?>[] types = method.getParameterTypes();
					Object[] args = new Object[types.length];
					for (int i = 0; i < args.length; i++)
						args[i] = types[i] == int.class ? Integer.valueOf(words[i + 1]) : words[i + 1];
					method.invoke(module, args);
				}
			// Drains every started intent, so each prints under the call that caused it.
			for (Intent intent; (intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null; )
				System.out.println(call + ": " + intent + " " + intent.getExtras());
		}
	}
}
