/*
 * Declares how favorite-pros presenters are created and keeps one shared factory that callers can
 * replace.
 */
package com.norrino.consumer.favoritepros.view.factory;

import android.content.Context;

import com.norrino.consumer.favoritepros.view.FavoriteProsView;
import com.norrino.consumer.favoritepros.view.FavoriteProsViewPresenter;

public interface FavoriteProsViewPresenterFactory  {
	
	public FavoriteProsViewPresenter createFavoriteProsViewPresenter(FavoriteProsView view, Context context);
	
	static class Holder {
		private static FavoriteProsViewPresenterFactory instance;

		public static FavoriteProsViewPresenterFactory getInstance() {
			// The default is created lazily on the first call, and after setInstance(null) the
			// next call builds a fresh default.
			if (instance == null) {
				instance = new DefaultFavoriteProsViewPresenterFactory();
			}
			return instance;
		}

		/**
		 * Replaces the factory that every later getInstance call returns.
		 */
		public static void setInstance(FavoriteProsViewPresenterFactory viewPresenterFactory) {
			instance = viewPresenterFactory;
		}
		
	}
}
