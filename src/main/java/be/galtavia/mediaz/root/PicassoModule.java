package be.galtavia.mediaz.root;

import android.content.Context;

import be.galtavia.mediaz.http.PicassoQualifier;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Module for the app-wide Picasso, which loads images through the image OkHttp client and its
 * own disk cache.
 */
@Module
public class PicassoModule {

    @Provides
    @ApplicationScope
    public OkHttp3Downloader okHttp3Downloader(@PicassoQualifier OkHttpClient client) {
        return new OkHttp3Downloader(client);
    }

    @Provides
    @ApplicationScope
    public Picasso picasso(Context context, OkHttp3Downloader downloader) {
        return new Picasso.Builder(context)
                .downloader(downloader)
                .build();
    }
}
