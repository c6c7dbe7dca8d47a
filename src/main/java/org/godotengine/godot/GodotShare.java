/*
 * Exposes Android sharing and storage helpers to Godot scripts as a singleton. The constructor
 * asks for external-storage write permission if it is missing, then registers the four method
 * names scripts may call. Each method posts its work to the UI thread through runOnUiThread.
 * sharex and shareImage launch ACTION_SEND intents, while askForPath and cobaCall answer the
 * script later through GodotLib.calldeferred on the given instance id.
 */
package org.godotengine.godot;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;

public class GodotShare extends Godot.SingletonBase {
	private static final int REQUEST_WRITE_STORAGE = 112;
	private Activity activity = null;

	public GodotShare(Activity p_activity) {
		boolean writeExternalAllowed = ContextCompat.checkSelfPermission(p_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

		if(!writeExternalAllowed)
		{
			// requestPermissions returns at once without waiting for the user, so methods may be
			// called before permission is granted.
			ActivityCompat.requestPermissions(p_activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_STORAGE);
		}// Registrasi method yang akan dipanggil di GDscript
		// These names must match the public methods below, or scripts cannot call them.
		registerClass("GodotShare", new String[]{"sharex","shareImage","askForPath","cobaCall"});
		activity = p_activity;
	}
	public void sharex(final String text) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Intent send1 = new Intent(android.content.Intent.ACTION_SEND);
				send1.putExtra(Intent.EXTRA_TEXT, text);
				send1.setType("text/plain");
				activity.startActivity(send1);
			}
		});
	}
	public void shareImage(final String text) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("image/jpeg");
				File file = new File(text);
				// The path is turned into a file URI as given, without checking that the file
				// exists.
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				activity.startActivity(Intent.createChooser(intent,"Share image using"));
			}
		});
	}

	// Reports the target file path and the directory creation status back to the script
	public void askForPath(final int instance_id,final String fname) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				String extStorage = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
				File direktori = new File(extStorage);
				String isWork = "";
				// isWork ends as one of three markers: directory created, creation failed, or
				// already present.
				if(!direktori.exists()){
					if (direktori.mkdirs()) {
						isWork = "Yesss";
					}else{
						isWork = "nooo";
					}
				}else{
					isWork = "sudah ada";
				}
				// The path is built whatever the directory outcome, so the script should check the
				// second callback argument.
				File file = new File(extStorage, fname);
				// The calling script instance must define _on_call_back taking the path and the
				// status string.
				GodotLib.calldeferred(instance_id,"_on_call_back",new Object[] {file.toString(),isWork});
			}
		});
	}
	public void cobaCall(final int instance_id) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Sends a fixed string to _on_call_coba on the given instance.
				GodotLib.calldeferred(instance_id,"_on_call_coba",new Object[] {"horeees"});
			}
		});
	}
	static public Godot.SingletonBase initialize(Activity p_activity) {
		return new GodotShare(p_activity);
	}
}
