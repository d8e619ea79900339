/*
 * Walks the in-memory TransactionSession.promosList and, for each promo with a detail in the app's
 * language and an image address, streams the image to its file through download unless the file is
 * already there. A failed image is logged and the loop goes on. Any failure ends the run with
 * retry, so the next run fetches only what is still missing.
 */
package com.pelsania.speedpassplus.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.models.Promo;
import com.pelsania.speedpassplus.lib.models.PromoDetail;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image of each promo tile (in the app's language) into the files' "Cache" folder as
 * "<language>_<promo id>", where the promos screen looks for it; images already there are kept.
 */
public class PromosWorker extends Worker {

    public PromosWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // With no list loaded there is nothing to fetch, and this is reported as success so the
        // work isn't retried.
        if (TransactionSession.promosList == null) {
            return Result.success();
        }
        File cache = new File(context.getFilesDir() + File.separator + "Cache");
        // mkdirs also creates missing parents; a failure here is final and is not retried.
        if (!cache.isDirectory() && !cache.mkdirs()) {
            return Result.failure();
        }
        String language = context.getString(R.string.language);
        boolean failed = false;
        for (Promo promo : TransactionSession.promosList) {
            PromoDetail detail = promo.getDetails() == null ? null : promo.getDetails().get(language);
            if (detail == null || detail.getImage() == null) {
                continue;
            }
            File target = new File(cache, language + "_" + promo.getId());
            if (target.isFile()) {
                continue;
            }
            try {
                download(detail.getImage(), target);
            } catch (Exception e) {
                LogUtility.error(PromosWorker.class.getSimpleName() + " -> image of " + promo.getId(), e);
                failed = true;
            }
        }
        return failed ? Result.retry() : Result.success();
    }

    private static void download(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws for an HTTP error status, so that image counts as failed; the file
        // is opened only after the stream, since resources open in order.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Removes a partly written file, so a later run's isFile check doesn't take it as
            // finished; the exception then goes on to doWork.
            target.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
    }
}
