package com.pelsania.speedpassplus;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.caverock.androidsvg.SVG;
import com.pelsania.speedpassplus.utilities.SvgDecoder;
import com.pelsania.speedpassplus.utilities.SvgDrawableTranscoder;

import java.io.InputStream;

/**
 * The entry point the Glide annotation processor generates for the older generation's app module: requests go
 * through {@link Glide}, with the module's SVG decoder and transcoder registered (what its AppGlideModule's
 * registerComponents did) before the first request.
 */
public final class GlideApp {

    private static volatile boolean sRegistered;

    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        Glide glide = Glide.get(context);
        registerComponents(glide);
        return glide;
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        get(context);
        return Glide.with(context);
    }

    private static synchronized void registerComponents(Glide glide) {
        if (sRegistered) {
            return;
        }
        glide.getRegistry()
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
        sRegistered = true;
    }
}
