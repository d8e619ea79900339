/*
 * Posts each task to a Handler on the main looper, so tasks always run later on the main thread,
 * even when submitted from it.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each task on the application's main thread, in submission order.
 */
public class MainThreadExecutor implements Executor {

	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void execute(Runnable command) {
		handler.post(command);
	}
}
