package com.norrino.consumer.favoritepros.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;

/**
 * Used to keep info about whether user had already received the prompt for saving your first favorite pro.
 *
 */
public class FirstFavoriteProManager {

    /**
     * A suffix with the consumer id is added, so each account keeps its own flag.
     */
    private static final String HAS_SAVED_A_FAVORITE_KEY = "HAS_SAVED_A_FAVORITE_KEY";
    private static final String PREFS_KEY = "FirstFavoriteProManager";
    private static FirstFavoriteProManager instance;

    /**
     * Created lazily without locking, so all callers must use one thread.
     */
    public static FirstFavoriteProManager getInstance() {
        if (instance == null) {
            instance = new FirstFavoriteProManager();
        }

        return instance;
    }

    private FirstFavoriteProManager() {

        // Private Constructor for singleton
    }

    /**
     * Flag to record if the user has ever favorited a pro
     * @param context
     * @param hasSavedAFavoritePro
     */
    public void setHasSavedAFavorite(Context context, boolean hasSavedAFavoritePro) {
        // commit writes synchronously and returns only after the preference is saved.
        getSharedPreferences(context).edit().putBoolean(generateKey(context), hasSavedAFavoritePro).commit();
    }

    public boolean hasSavedAFavorite(Context context) {
        return getSharedPreferences(context).getBoolean(generateKey(context), false);
    }

    private SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Flag per consumer id, rather than a single flag
     */
    private String generateKey(Context context) {
        // Example: consumer id 42 gives the key HAS_SAVED_A_FAVORITE_KEY_42.
        return HAS_SAVED_A_FAVORITE_KEY + "_"
                + ManagerFactory.getInstance().getAuthenticationRepository().getCachedEntityIdAsLong();
    }
}
