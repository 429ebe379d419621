/*
 * Opens the Room database once and hands out its chat and new-messages DAOs, both tied to that one
 * database instance.
 */
package com.solnolia.android.di;

import android.content.Context;

import androidx.room.Room;

import com.solnolia.android.data.ChatDao;
import com.solnolia.android.data.NewMessagesDao;
import com.solnolia.android.data.PlanesDatabase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Written in Java so that Dagger generates its provider factories.
 */
@Module
public class RoomModule {
    @Singleton
    @Provides
    public PlanesDatabase providePlanesDatabase(@ApplicationContext Context context) {
        // The database file is named planes_database in the app's database directory; build()
        // itself does not open the file.
        return Room.databaseBuilder(context, PlanesDatabase.class, "planes_database").build();
    }

    @Singleton
    @Provides
    public ChatDao provideChatDao(PlanesDatabase database) {
        return database.chatDao();
    }

    @Singleton
    @Provides
    public NewMessagesDao provideNewMessagesDao(PlanesDatabase database) {
        return database.newMessagesDao();
    }
}
