package org.godotengine.godot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GodotShareTest {
	/**
	 * Field initializers run per test instance, so every test gets a fresh activity and module.
	 */
	Activity activity = Robolectric.setupActivity(Activity.class);
	GodotShare share = (GodotShare) GodotShare.initialize(activity);

	/**
	 * Only the newest godot log entry is compared; it holds the id, method and Arrays.toString of
	 * the parameters.
	 */
	static void assertCalled(String call) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("godot");
		assertEquals(call, logs.get(logs.size() - 1).msg);
	}

	@Test
	public void loadRegistersAndAsksForStorage() {
		assertArrayEquals(new String[]{"sharex", "shareImage", "askForPath", "cobaCall"}, share.methods);
		assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void sharexSendsText() {
		share.sharex("Hello");
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("Hello", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareImageOffersFileThroughChooser() {
		share.shareImage("/sdcard/a.jpg");
		// The started intent is a chooser wrapper, so the file Uri is read from the inner intent
		// it carries.
		Intent inner = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Uri.parse("file:///sdcard/a.jpg"), inner.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
	}

	@Test
	public void askForPathReportsFolderStatus() {
		String dir = Environment.getExternalStorageDirectory() + "/Screenshots";
		// The same request runs three times, on a fresh storage root, again on it, then under
		// /dev/null, each expecting a different status word.
		share.askForPath(7, "a.png");
		assertCalled("7._on_call_back[" + dir + "/a.png, Yesss]");
		share.askForPath(7, "a.png");
		assertCalled("7._on_call_back[" + dir + "/a.png, sudah ada]");
		ShadowEnvironment.setExternalStorageDirectory(new File("/dev/null").toPath());
		share.askForPath(7, "a.png");
		assertCalled("7._on_call_back[/dev/null/Screenshots/a.png, nooo]");
	}

	@Test
	public void cobaCallCallsBack() {
		share.cobaCall(3);
		assertCalled("3._on_call_coba[horeees]");
	}
}
