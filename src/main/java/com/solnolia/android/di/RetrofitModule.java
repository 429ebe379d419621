/*
 * Builds one Retrofit client and the three API proxies created from it. The user, version and game
 * APIs all share that client's base URL and Gson converter.
 */
package com.solnolia.android.di;

import android.content.Context;

import com.solnolia.android.R;
import com.solnolia.android.network.game.PlanesGameApi;
import com.solnolia.android.network.user.PlanesUserApi;
import com.solnolia.android.network.version.PlanesVersionApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Written in Java so that Dagger generates its provider factories. The server's address is the
 * string resource multiplayer_base_url unless the system property planes.server.url names another.
 */
@Module
public class RetrofitModule {
    @Singleton
    @Provides
    public Retrofit provideRetrofit(@ApplicationContext Context context) {
        // Example: with planes.server.url unset, url is the resource text. Retrofit's baseUrl
        // throws IllegalArgumentException if the chosen URL does not end in a slash.
        String url = System.getProperty("planes.server.url", context.getString(R.string.multiplayer_base_url));
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    public PlanesUserApi providePlanesUserApi(Retrofit retrofit) {
        return retrofit.create(PlanesUserApi.class);
    }

    @Singleton
    @Provides
    public PlanesVersionApi providePlanesVersionApi(Retrofit retrofit) {
        return retrofit.create(PlanesVersionApi.class);
    }

    @Singleton
    @Provides
    public PlanesGameApi providePlanesGameApi(Retrofit retrofit) {
        return retrofit.create(PlanesGameApi.class);
    }
}
